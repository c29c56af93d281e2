/*
 * Broadcast receiver that reports every broadcast it gets to an optional callback as the fixed
 * text "Success", ignoring the intent's content.
 */
package com.fensaro.authenticationModule.brodCastReciverUtilsForNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fensaro.authenticationModule.callback.StringCallback;

public class MyReceiverForNotification extends BroadcastReceiver {

    private StringCallback<String> listener;

    public void setListener(StringCallback<String> listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, broadcasts are received and dropped.
        if (listener != null) {
            listener.onResult("Success");
        }

    }

}
