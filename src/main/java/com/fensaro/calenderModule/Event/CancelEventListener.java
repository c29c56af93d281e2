/*
 * Dialog button handler that abandons the AddEvent screen and reports RESULT_CANCELED to whoever
 * started it.
 */
package com.fensaro.calenderModule.Event;

import android.app.Activity;
import android.content.DialogInterface;

class CancelEventListener implements DialogInterface.OnClickListener {
        final AddEvent activity;

        CancelEventListener(AddEvent activityObject) {
            this.activity = activityObject;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            // The dialog is still cancelled and dismissed after finish().
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            dialogInterface.cancel();
            dialogInterface.dismiss();
        }
    }
