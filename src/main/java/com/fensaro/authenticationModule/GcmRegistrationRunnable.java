/*
 * Registers the device for push messages and saves the resulting token. It stores the token on the
 * permission activity, passes it to GcmMessageHandler, and persists it under "push_key".
 */
package com.fensaro.authenticationModule;

import android.os.Handler;

import com.fensaro.common.GcmMessageHandler;
import com.school365.csi.R;

import java.io.IOException;

import app.storage.prefs.PrefsHelper;
class GcmRegistrationRunnable implements Runnable {
    final AuthenticationPermissionActivity activity;
    final Handler handler;

    GcmRegistrationRunnable(AuthenticationPermissionActivity authenticationPermissionActivity, Handler handler) {
        this.activity = authenticationPermissionActivity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // The messaging instance is created on first use and kept on the activity, so later
            // runs reuse it.
            if (this.activity.deviceIdHelper == null) {
                this.activity.deviceIdHelper = com.google.android.gms.gcm.GoogleCloudMessaging.getInstance(this.activity.appContext);
            }
            this.activity.pushToken = this.activity.deviceIdHelper.register(this.activity.getString(R.string.gcm_sender_id));
            GcmMessageHandler.updatePushToken(this.activity.activity, this.activity.pushToken);
            PrefsHelper.put("push_key", this.activity.pushToken);
            PrefsHelper.commit();
        } catch (IOException ex) {
            // On an I/O failure no token is saved; message 1 goes to the supplied handler so its
            // thread can react, and the trace is printed.
            this.handler.sendEmptyMessage(1);
            ex.printStackTrace();
        }
    }
}
