/*
 * Dialog button handler whose only action is dismissing the dialog it was clicked in, leaving the
 * AddEvent screen unchanged.
 */
package com.fensaro.calenderModule.Event;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
        final AddEvent activity;

        DismissListener(AddEvent activityObj) {
            this.activity = activityObj;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }
