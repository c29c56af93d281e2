/*
 * Dialog button handler that dismisses the dialog and requests storage read, storage write, phone
 * call and camera permissions together. They share request code 102, which the activity's
 * permission result callback receives.
 */
package com.fensaro.authenticationModule;

import android.content.DialogInterface;

class RequestPermissionsClickListener implements DialogInterface.OnClickListener {
    final AuthenticationPermissionActivity activity;

    RequestPermissionsClickListener(AuthenticationPermissionActivity authenticationPermissionActivity) {
        this.activity = authenticationPermissionActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE", "android.permission.CAMERA"}, 102);
    }
}
