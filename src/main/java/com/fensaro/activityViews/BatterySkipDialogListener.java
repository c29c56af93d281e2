/*
 * Dialog button handler that closes the dialog and lets the splash screen continue start-up
 * through proceed(), without opening any settings screen.
 */
package com.fensaro.activityViews;

import android.content.DialogInterface;

class BatterySkipDialogListener implements DialogInterface.OnClickListener {
    final SplashScreenActivity activity;
    BatterySkipDialogListener(SplashScreenActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.proceed();

    }
}
