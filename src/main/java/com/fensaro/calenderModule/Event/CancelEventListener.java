package com.fensaro.calenderModule.Event;

import android.content.DialogInterface;

class CancelEventListener implements DialogInterface.OnClickListener {
        final AddEvent activity;

        CancelEventListener(AddEvent activityObject) {
            this.activity = activityObject;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            // 0 is RESULT_CANCELED; the dialog is still cancelled and dismissed after finish().
            activity.setResult(0);
            activity.finish();
            dialogInterface.cancel();
            dialogInterface.dismiss();
        }
    }
