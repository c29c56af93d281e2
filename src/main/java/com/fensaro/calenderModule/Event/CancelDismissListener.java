/*
 * Negative-button handler for the location permission rationale dialog; it only dismisses the
 * dialog, so no permission request follows.
 */
package com.fensaro.calenderModule.Event;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {
        final PermissionRationaleDialog dialog;

        CancelDismissListener(PermissionRationaleDialog dialog1) {
            this.dialog = dialog1;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }
