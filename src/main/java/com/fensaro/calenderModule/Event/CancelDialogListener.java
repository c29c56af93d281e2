/*
 * Dialog button handler that cancels and then dismisses the dialog it was clicked in, leaving
 * AddEvent unchanged.
 */
package com.fensaro.calenderModule.Event;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
        final AddEvent activity;

        CancelDialogListener(AddEvent activityObject) {
            this.activity = activityObject;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            // cancel() runs any cancel listener set on the dialog; dismiss() follows it.
            dialogInterface.cancel();
            dialogInterface.dismiss();
        }
    }
