/*
 * Dialog button handler that closes its dialog and opens the system battery saver settings screen.
 * The screen is launched for a result, so the permission activity's result callback receives
 * request code 4534 when the user returns.
 */
package com.fensaro.authenticationModule;

import android.content.DialogInterface;
import android.content.Intent;

class BatterySaverSettingsListener implements DialogInterface.OnClickListener {
    final AuthenticationPermissionActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        dialogInterface.cancel();
        Intent autoStartIntent = new Intent("android.settings.BATTERY_SAVER_SETTINGS");
        this.activity.startActivityForResult(autoStartIntent, 4534);
    }

    BatterySaverSettingsListener(AuthenticationPermissionActivity authenticationPermissionActivity) {
        this.activity = authenticationPermissionActivity;
    }
}
