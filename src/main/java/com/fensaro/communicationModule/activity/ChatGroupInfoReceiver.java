/*
 * Reacts to broadcasts for the group info screen. A messagePacket extra is parsed as JSON and
 * dispatched on its en field: TCR and TMLR refresh the member list, RMR first removes the member
 * from ChatDatabase2, and AMR refreshes the topic. An isRemoved extra deletes the topic locally
 * and closes the screen with RESULT_OK. Any other broadcast just refreshes members.
 */
package com.fensaro.communicationModule.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.chat.socket.data.repository.ChatDatabase2;

import org.json.JSONException;
import org.json.JSONObject;

class ChatGroupInfoReceiver extends BroadcastReceiver
{
    final ChatGroupInfoActivity activity;

    ChatGroupInfoReceiver(ChatGroupInfoActivity activity)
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
                // getString throws JSONException when en is missing; the catch below prints it, so
                // such a packet refreshes nothing.
                String eventType = object.getString("en");
                if (eventType.equalsIgnoreCase("TCR"))
                {
                   activity.refreshMembers();
                }
                else if (eventType.equalsIgnoreCase("RMR")) //GROUP_MEMBER_REMOVE_RESPONSE
                {
                    JSONObject data = object.optJSONObject("data");
                    // The row is removed before refreshMembers so the reload reads the list
                    // without that member.
                    ChatDatabase2.getInstance().removeMember(data.optString("tid"), data.optString("to_iui"));
                    activity.refreshMembers();
                }
                else if (eventType.equalsIgnoreCase("TMLR"))
                {
                    activity.refreshMembers();
                }
                else if (eventType.equalsIgnoreCase("AMR"))
                {
                    activity.refreshTopic();
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        else if(intent.hasExtra("isRemoved"))
        {
            // The topic is deleted before setResult and finish, so the row is already gone when
            // the screen closes.
            ChatDatabase2.getInstance().deleteTopic(activity.topicId);
            activity.activity.setResult(Activity.RESULT_OK);
            activity.activity.finish();
        }
        else
        {
            activity.refreshMembers();
        }
    }
}
