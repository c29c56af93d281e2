/*
 * Turns socket broadcasts into updates on the topic list screen. Event DTCLR reloads topics, TCR
 * resubscribes, and TITR passes another user's typing state for a topic to the adapter. Broadcasts
 * without a messagePacket also resubscribe.
 */
package com.fensaro.communicationModule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fensaro.Utils.AppUtils;

import org.json.JSONObject;

class ChatTopicListReceiver extends BroadcastReceiver
{
	final ChatTopicListActivity activity;

	ChatTopicListReceiver(ChatTopicListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.hasExtra("messagePacket"))
		{
			try
			{
				JSONObject object = new JSONObject(intent.getStringExtra("messagePacket"));
				String eventType = object.getString("en");

				if (eventType.equalsIgnoreCase("DTCLR"))
				{
					activity.refreshTopics();
				}
				else if (eventType.equalsIgnoreCase("TCR"))
				{
					activity.subscribeToTopics();
				}
				else if (eventType.equalsIgnoreCase("TITR")) // GROUP_TYPING_RESPONSE
				{
					JSONObject data = object.getJSONObject("data");
					String fromId = data.getString("uid");
					String myId = AppUtils.UserSession.getUserId();

					// Typing events from the current user are dropped; the ids are compared
					// case-insensitively.
					if (myId.equalsIgnoreCase(fromId))
					{
						return;
					}
					int status = data.getInt("st");
					String topicId = data.getString("tid");
					String fromName = data.getString("un");
					activity.adapter.updateTypingState(status, topicId, fromName);
				}
			}
			catch (Exception e)
			{
				// Any exception, not only a JSON error, is printed and swallowed, so a bad packet
				// leaves the list as it was.
				e.printStackTrace();
			}
		}
		else
		{
			activity.subscribeToTopics();
		}
	}
}
