/*
 * Dialog button handler that cancels the dialog and calls continueStartup on the permission
 * activity. Startup then goes on without opening any settings or permission request.
 */
package com.fensaro.authenticationModule;

import android.content.DialogInterface;

class SkipPermissionListener implements DialogInterface.OnClickListener {
    final AuthenticationPermissionActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        dialogInterface.cancel();
        this.activity.continueStartup();
    }

    SkipPermissionListener(AuthenticationPermissionActivity authenticationPermissionActivity) {
        this.activity = authenticationPermissionActivity;
    }
}
