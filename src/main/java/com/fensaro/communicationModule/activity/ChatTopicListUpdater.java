/*
 * Runnable that opens the chat screen for one ChatTopic, so that call can run later on whatever
 * posts it.
 */
package com.fensaro.communicationModule.activity;

import app.chat.socket.data.model.ChatTopic;

class ChatTopicListUpdater implements Runnable
{
	final ChatTopicListActivity activity;
	final ChatTopic data;

	ChatTopicListUpdater(ChatTopicListActivity activity, ChatTopic data)
	{
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run()
	{
		activity.openChatScreen(data);
	}
}
