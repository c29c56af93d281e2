/*
 * Reacts to broadcasts that carry a JSON string extra named messagePacket, dispatching on its en
 * field. DTCLR refreshes the fragment's unread badge, and TCR asks the chat socket to refetch
 * every topic stored for the current user. Other en values and intents without the extra do
 * nothing.
 */
package com.fensaro.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fensaro.Utils.AppUtils;

import app.chat.socket.data.repository.ChatDatabase2;
import app.chat.socket.data.model.ChatTopic;
import app.chat.socket.ChatSocket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class MessageReceiver extends BroadcastReceiver {

    final StandardDashboardFragment fragment;

    MessageReceiver(StandardDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("messagePacket")) {
            try {
                JSONObject packet = new JSONObject(intent.getStringExtra("messagePacket"));
                // getString throws when en is absent; that, bad JSON and any other failure land in
                // the catch below and are only printed.
                String en = packet.getString("en");
                if (en.equalsIgnoreCase("DTCLR")) {
                    fragment.refreshUnreadBadge();
                } else if (en.equalsIgnoreCase("TCR")) {
                    // Collects the ids of all locally stored topics for the session user so they
                    // go out in one call.
                    ArrayList<String> topicIds = new ArrayList<>();
                    List<ChatTopic> tempTopics = ChatDatabase2.getInstance().getTopics(AppUtils.Session.getUserId());
                    for (int i = 0; i < tempTopics.size(); i++)
                        topicIds.add(tempTopics.get(i).getTopicId());
                    ChatSocket.getInstance(fragment.activity).fetchTopicsByIds(topicIds);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
