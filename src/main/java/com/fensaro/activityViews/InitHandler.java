/*
 * Handler tied to the Looper of the thread that creates it; every message code falls to the
 * default branch and only reaches the base handleMessage.
 */
package com.fensaro.activityViews;

import android.os.Handler;
import android.os.Message;

class InitHandler extends Handler {
    final SplashScreenActivity activity;

    InitHandler(SplashScreenActivity SplashScreenActivity) {
        super();
        this.activity =  SplashScreenActivity;
    }

    @Override
    public void handleMessage(Message inputMessage) {
        switch (inputMessage.what) {
            default:
                break;
        }
        super.handleMessage(inputMessage);

    }
}
