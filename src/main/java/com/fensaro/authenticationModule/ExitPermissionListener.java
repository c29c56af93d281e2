/*
 * Negative button of the permission explanation dialog built by PermissionDialogRunnable. It
 * dismisses the dialog and finishes the activity held in that runnable's field.
 */
package com.fensaro.authenticationModule;

import android.content.DialogInterface;

class ExitPermissionListener implements DialogInterface.OnClickListener {
    final PermissionDialogRunnable dialogRunnable;

    ExitPermissionListener(PermissionDialogRunnable permissionDialogRunnable) {
        this.dialogRunnable = permissionDialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.dialogRunnable.activity.finish();
    }
}
