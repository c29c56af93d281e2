/*
 * A dialog button listener that closes whichever dialog reports the click, no matter which button
 * was pressed.
 */
package com.fensaro.activityViews;

import android.content.DialogInterface;

/**
 * Dismisses the dialog it is attached to
 */
class CallCancelListener implements DialogInterface.OnClickListener {
    final InstituteName activity;

    CallCancelListener(InstituteName activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
