/*
 * Reacts to connectivity broadcasts by recording in preferences whether data can be synced, and by
 * resetting the chat socket. When connected, it sets "IsSyncData" true, disconnects the socket and
 * schedules a NetworkSyncTask to reconnect it half a second later. When offline, it sets the flag
 * false and only disconnects.
 */
package com.fensaro.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.fensaro.common.utils.CommonUtils;

import app.chat.socket.ChatSocket;

import app.storage.prefs.PrefsHelper;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public NetworkChangeReceiver() {
    }

    private static final String TAG = "NetworkChangeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CommonUtils.isNetworkConnected(context)) {
            PrefsHelper.putBoolean("IsSyncData", true);
            Log.i(TAG, "CommonUtils >> onReceive: Data connection available");
            // The socket is closed first and reopened 500 ms later by NetworkSyncTask; new
            // Handler() posts to the looper of the thread running onReceive.
            ChatSocket.getInstance(context).disconnect();
            new Handler().postDelayed(new NetworkSyncTask(this, context), 500);
        } else {
            PrefsHelper.putBoolean("IsSyncData", false);
            ChatSocket.getInstance(context).disconnect();
            Log.i(TAG, "CommonUtils >> onReceive: Data connection NOT available");
        }
    }
}
