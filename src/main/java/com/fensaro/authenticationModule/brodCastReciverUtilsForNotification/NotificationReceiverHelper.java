/*
 * Connects a MyReceiverForNotification to an activity so that broadcasts with the action
 * "firebaseNotificationResponce" reach the given callback. register builds a fresh receiver and
 * registers it with the activity, and unregister removes the current one. The receiver made in the
 * constructor is replaced before registration, so only the one from register is ever registered.
 */
package com.fensaro.authenticationModule.brodCastReciverUtilsForNotification;

import android.app.Activity;
import android.content.IntentFilter;

import com.fensaro.authenticationModule.callback.StringCallback;

public class NotificationReceiverHelper {
    private Activity activity;
    private StringCallback<String> callback;
    private MyReceiverForNotification receiver;

 

    public NotificationReceiverHelper(Activity activity,StringCallback<String> callback) {
        this.activity = activity;
        this.callback = callback;
        receiver = new MyReceiverForNotification();
        receiver.setListener(this.callback);
    }

    private void registerReceiver() {
        // Each call builds a new receiver with the same callback; this is the instance that
        // unregister later removes.
        receiver = new MyReceiverForNotification();
        receiver.setListener(callback);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("firebaseNotificationResponce");
        activity.registerReceiver(receiver, intentFilter);
    }


    public void register() {
        registerReceiver();
    }

    public void unregister() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered,
        // as when unregister runs before register; that case is ignored.
        try {
            activity.unregisterReceiver(receiver);

        } catch (IllegalArgumentException ignored) {
        }
    }
}
