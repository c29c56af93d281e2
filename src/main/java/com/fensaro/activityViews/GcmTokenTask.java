/*
 * Registers the device for push messages on whichever thread runs it, then hands the token to
 * GcmMessageHandler and saves it in preferences under "push_key". If registration throws an
 * IOException, it instead sends message code 1 to the supplied handler.
 */
package com.fensaro.activityViews;

import android.os.Handler;

import com.fensaro.common.GcmMessageHandler;
import com.school365.csi.R;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import app.storage.prefs.PrefsHelper;
import java.io.IOException;

class GcmTokenTask implements Runnable {
    final SplashScreenActivity activity;
    final Handler handler;

    GcmTokenTask(SplashScreenActivity SplashScreenActivity, Handler handler) {
        this.activity =  SplashScreenActivity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // The messaging instance is created once and kept on the activity, so later runs reuse
            // it.
            if (activity.notificationHelper == null) {
                activity.notificationHelper = GoogleCloudMessaging.getInstance(activity.appContext);
            }

            activity.pushToken = activity.notificationHelper
                    .register(activity.getString(R.string.gcm_sender_id));
            GcmMessageHandler.registerPushToken(activity, activity.pushToken);
            PrefsHelper.put("push_key", activity.pushToken);
            PrefsHelper.commit();

        } catch (IOException e) {
            handler.sendEmptyMessage(1);

            e.printStackTrace();
        }
    }
}
