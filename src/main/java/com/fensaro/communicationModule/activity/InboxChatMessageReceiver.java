/*
 * Dispatches broadcasts for the open chat screen on the en field of the messagePacket JSON. TCR
 * marks a message seen, then either refetches or swaps in the stored copy of the user's own
 * message. DTCR refetches; DTCLR and ETIR refresh the title from the Room topic DAO, ETIR after
 * updating ChatDatabase2. TITR shows or hides the typing banner, and TMLR and RMR reload members.
 * TCR and TITR events for other topics are ignored, and broadcasts without messagePacket do
 * nothing.
 */
package com.fensaro.communicationModule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.socket.roomDatabase.database.ChatDatabase;

import app.chat.socket.data.repository.ChatDatabase2;
import app.chat.socket.data.model.ChatMessage;
import app.chat.socket.ChatSocket;

import org.json.JSONException;
import org.json.JSONObject;

class InboxChatMessageReceiver extends BroadcastReceiver
{
	final InboxChatMainScreenActivity activity;

	InboxChatMessageReceiver(InboxChatMainScreenActivity activity)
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

				if (eventType.equalsIgnoreCase("TCR"))
				{
					JSONObject data = object.getJSONObject("data");
					JSONObject groupMessageData = data.getJSONObject("gmd");
					String messageNumber = groupMessageData.getString("_id");
					// Returning before sendMessageSeen means only messages of the open topic,
					// matched by the static topicId, are marked seen.
					if (!InboxChatMainScreenActivity.topicId.equalsIgnoreCase(groupMessageData.optString("tid")))
					{
						return;
					}
					ChatSocket.getInstance(activity.activity).sendMessageSeen(messageNumber);

					// contains, not equals: from counts as the current user's when it holds the
					// user id anywhere. Other users' messages are loaded by fetchMessages(2); the
					// sound plays in both branches.
					if (!groupMessageData.getString("from").contains(AppUtils.UserSession.getUserId()))
					{
						activity.playSendReceiveSound();

						activity.fetchMessages(2);
					}
					else
					{
						activity.playSendReceiveSound();
						// For the user's own message, the database copy found by t_id replaces the
						// in-memory entry with the same local id. The list is searched from the
						// end and only that row is redrawn. If nothing matches, the list is
						// unchanged.
						ChatMessage message = ChatDatabase2.getInstance().findMessage(InboxChatMainScreenActivity.topicId, groupMessageData.optString("t_id"));
						if (message != null)
						{
							for (int i = activity.messages.size() - 1; i >= 0; i--)
							{
								if (activity.messages.get(i).getLocalId() == message.getLocalId())
								{
									activity.messages.set(i, message);
									activity.chatAdapter.notifyItemChanged(i);
									break;
								}
							}
						}
					}
				}
				else if (eventType.equalsIgnoreCase("DTCR"))
				{
					activity.fetchMessages(2);
				}
				else if (eventType.equalsIgnoreCase("DTCLR"))
				{
					// Only the title changes; the name is looked up by topic id and profile id.
					String topicName = ChatDatabase.getInstance().topicDao().getTopicName(InboxChatMainScreenActivity.topicId, AppUtils.UserSession.getProfileId());
					activity.setTopicName(topicName);
				}
				else if (eventType.equalsIgnoreCase("ETIR"))
				{
					JSONObject data = object.getJSONObject("data");
					Log.i(InboxChatMainScreenActivity.logTag, "<<<ETIR>>> : " + data);

					// The topic info is written before the name is read back, so the title shows
					// this update.
					ChatDatabase2.getInstance().updateTopicInfo(data);
					String topicName = ChatDatabase.getInstance().topicDao().getTopicName(InboxChatMainScreenActivity.topicId, AppUtils.UserSession.getProfileId());
					activity.setTopicName(topicName);
				}
				else if (eventType.equalsIgnoreCase("TITR")) // GROUP_TYPING_RESPONSE
				{
					JSONObject data = object.getJSONObject("data");
					String fromId = data.getString("uid");
					String myId = AppUtils.UserSession.getUserId();

					if (myId.equalsIgnoreCase(fromId))
					{
						return;
					}

					if (data.getString("tid").equalsIgnoreCase(InboxChatMainScreenActivity.topicId))
					{
						int status = data.getInt("st");
						// Status 1 shows "<name> is typing"; any other status hides it. In both
						// cases scrollToPosition is called with the last index only when findLastVisibleItemPosition() equals the last
						// index.
						if (status == 1)
						{
							String fromName = data.getString("un");
							activity.txtTypingUserName.setText(fromName + " is typing");
							activity.viewTypingStatus.setVisibility(View.VISIBLE);

							// Scrolling only when the last item is already visible leaves a user
							// reading older messages where they are; with 20 messages, last
							// visible 19 scrolls, 15 does not.
							if (activity.chatLayoutManager != null && activity.chatLayoutManager.findLastVisibleItemPosition() == (activity.messages.size() - 1))
							{
								activity.chatLayoutManager.scrollToPosition(activity.messages.size() - 1);
							}
						}
						else
						{
							activity.viewTypingStatus.setVisibility(View.GONE);

							if (activity.chatLayoutManager != null && activity.chatLayoutManager.findLastVisibleItemPosition() == (activity.messages.size() - 1))
							{
								activity.chatLayoutManager.scrollToPosition(activity.messages.size() - 1);
							}
						}
					}
				}
				else if (eventType.equalsIgnoreCase("TMLR"))
				{
					activity.loadMembersFromDatabase();
				}
				else if (eventType.equalsIgnoreCase("RMR")) //GROUP_MEMBER_REMOVE_RESPONSE
				{
					Log.i(InboxChatMainScreenActivity.logTag, "REMOVE_MEMBER_RESPONSE, called.... " + object.toString());

					JSONObject data = object.optJSONObject("data");
					// Removal comes before loadMembersFromDatabase so the reload leaves out the
					// member. Unlike TCR and TITR, tid is not checked against the open topic.
					ChatDatabase2.getInstance().removeMember(data.optString("tid"), data.optString("to_iui"));
					activity.loadMembersFromDatabase();
				}
			}
			catch (JSONException e)
			{
				// Malformed packets or missing keys are printed and otherwise ignored.
				e.printStackTrace();
			}
		}
	}
}
