/*
 * Dialog button handler that closes the dialog and finishes the splash screen, ending start-up
 * there.
 */
package com.fensaro.activityViews;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final SplashScreenActivity activity;
    ExitDialogListener(SplashScreenActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
