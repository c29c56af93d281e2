/*
 * Dialog button handler that closes the dialog and asks at runtime for storage, phone call and
 * camera permissions together; the answer comes back to the splash screen under request code 102.
 */
package com.fensaro.activityViews;

import android.Manifest;
import android.content.DialogInterface;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    final SplashScreenActivity activity;
    PermissionRequestListener(SplashScreenActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA}, 102);
    }
}
