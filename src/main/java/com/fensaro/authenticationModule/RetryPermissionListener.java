/*
 * Positive button of the permission explanation dialog. It dismisses the dialog and calls
 * openAppSettings on the activity held by PermissionDialogRunnable, reached through that
 * runnable's field.
 */
package com.fensaro.authenticationModule;

import android.content.DialogInterface;

class RetryPermissionListener implements DialogInterface.OnClickListener {
    final PermissionDialogRunnable dialogRunnable;

    RetryPermissionListener(PermissionDialogRunnable permissionDialogRunnable) {
        this.dialogRunnable = permissionDialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.dialogRunnable.activity.openAppSettings();
    }
}
