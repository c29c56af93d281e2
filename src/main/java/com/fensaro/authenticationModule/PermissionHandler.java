/*
 * Handler for the permission activity whose switch has no cases, so every message goes straight to
 * the base handleMessage. It binds to the looper of the thread that creates it.
 */
package com.fensaro.authenticationModule;

import android.os.Handler;
import android.os.Message;

class PermissionHandler extends Handler {
    final AuthenticationPermissionActivity activity;

    PermissionHandler(AuthenticationPermissionActivity authenticationPermissionActivity) {
        this.activity = authenticationPermissionActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        }
        super.handleMessage(msg);
    }
}
