/*
 * Builds and shows the permission explanation dialog when run. OK opens the app settings through
 * RetryPermissionListener, and Cancel finishes the activity through ExitPermissionListener.
 */
package com.fensaro.authenticationModule;

import android.app.AlertDialog;

import com.school365.csi.R;

class PermissionDialogRunnable implements Runnable {
    final AuthenticationPermissionActivity activity;

    PermissionDialogRunnable(AuthenticationPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity);
        builder.setMessage(R.string.permission_msg);
        // Both listeners receive this runnable rather than the activity, and reach the activity
        // through its field.
        builder.setPositiveButton(this.activity.getString(R.string.ok), new RetryPermissionListener(this));
        builder.setNegativeButton(this.activity.getString(R.string.cancel), new ExitPermissionListener(this));
        builder.create();
        builder.show();
    }
}
