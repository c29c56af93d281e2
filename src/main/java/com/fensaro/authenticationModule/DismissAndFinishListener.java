/*
 * Dialog button handler that dismisses the dialog and finishes the permission activity. Because it
 * calls dismiss rather than cancel, no cancel listener on the dialog fires.
 */
package com.fensaro.authenticationModule;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final AuthenticationPermissionActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }

    DismissAndFinishListener(AuthenticationPermissionActivity authenticationPermissionActivity) {
        this.activity = authenticationPermissionActivity;
    }
}
