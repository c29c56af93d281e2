/*
 * Confirm button handler that closes the dialog, then starts logout on the settings screen reached
 * through the click listener's activity field.
 */
package com.fensaro.activityViews;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutClickListener activity;
    LogoutConfirmListener(LogoutClickListener act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss(); // Dismiss the dialog
        activity.activity.logoutUser();


    }
}
