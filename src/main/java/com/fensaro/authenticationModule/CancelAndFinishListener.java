/*
 * Dialog button handler that cancels the dialog and then finishes the owning permission activity,
 * so choosing this button leaves that screen entirely.
 */
package com.fensaro.authenticationModule;

import android.content.DialogInterface;

class CancelAndFinishListener implements DialogInterface.OnClickListener {
    final AuthenticationPermissionActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.activity.finish();
    }

    CancelAndFinishListener(AuthenticationPermissionActivity authenticationPermissionActivity) {
        this.activity = authenticationPermissionActivity;
    }
}
