/*
 * Handles a broadcast that carries a message-information packet for MessageInformationActivity.
 * The JSON string in the messagePacket extra is parsed, and its data.mdetails array is wrapped in
 * a new CustomMessageInfoUsersAdapter. That adapter then replaces the one on the activity's user
 * list.
 */
package com.fensaro.communicationModule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fensaro.communicationModule.adapters.CustomMessageInfoUsersAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageInfoReceiver extends BroadcastReceiver {
    final MessageInformationActivity activity;

    MessageInfoReceiver(MessageInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without the extra are ignored. A malformed packet, or one missing the data or
        // mdetails key, throws JSONException, which is only logged, so the list keeps its current
        // adapter.
        if (intent.hasExtra("messagePacket")) {
            try {
                JSONObject result = new JSONObject(intent.getStringExtra("messagePacket"));
                Log.i(MessageInformationActivity.TAG, "onReceive: messagePacket >> " + result.toString());
                JSONObject jsonObject = result.getJSONObject("data");
                JSONArray mdetails = jsonObject.getJSONArray("mdetails");
                CustomMessageInfoUsersAdapter customMessageInfoUsersAdapter = new CustomMessageInfoUsersAdapter(activity.context, mdetails);
                activity.recyclerViewUserList.setAdapter(customMessageInfoUsersAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
