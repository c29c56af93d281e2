/*
 * Ok handler of the permission rationale dialog: it closes the dialog, then reaches AddEvent
 * through the dialog's activity field to request location permission again.
 */
package com.fensaro.calenderModule.Event;

import android.content.DialogInterface;

class RetryPermissionListener implements DialogInterface.OnClickListener {
        final PermissionRationaleDialog dialog;

        RetryPermissionListener(PermissionRationaleDialog dialog1) {
            this.dialog = dialog1;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            dialog.activity.requestLocationPermission();
        }
    }
