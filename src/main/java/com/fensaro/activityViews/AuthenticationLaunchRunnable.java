/*
 * Runnable that, when run, starts the authentication permission screen from the splash screen's
 * application context, without finishing the splash screen itself.
 */
package com.fensaro.activityViews;

import android.content.Intent;

import com.fensaro.authenticationModule.AuthenticationPermissionActivity;

class AuthenticationLaunchRunnable implements Runnable {
    final SplashScreenActivity activity;
    AuthenticationLaunchRunnable(SplashScreenActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // Proceed to AuthenticationPermissionActivity
        Intent intent = new Intent(activity.appContext, AuthenticationPermissionActivity.class);
        activity.startActivity(intent);
    }
}
