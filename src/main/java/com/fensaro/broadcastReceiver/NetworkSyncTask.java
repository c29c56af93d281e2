/*
 * Delayed task that reconnects the shared chat socket; NetworkChangeReceiver posts it 500 ms after
 * a connection becomes available.
 */
package com.fensaro.broadcastReceiver;

import android.content.Context;

import app.chat.socket.ChatSocket;

class NetworkSyncTask implements Runnable {
    final NetworkChangeReceiver receiver;
    final Context context;

    NetworkSyncTask(NetworkChangeReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        // This call runs on the handler's thread, after the disconnect already made in onReceive.
        ChatSocket.getInstance(context).connect();
    }
}
