/*
 * Dialog button handler that closes the dialog and opens the system battery saver settings;
 * startActivityForResult returns the outcome to the splash screen under request code 4534.
 */
package com.fensaro.activityViews;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class BatterySaverDialogListener implements DialogInterface.OnClickListener {
    final SplashScreenActivity activity;
    BatterySaverDialogListener(SplashScreenActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent saverIntent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
        activity.startActivityForResult(saverIntent, 4534);
    }
}
