/*
 * Dialog button handler for the call-logs screen that only dismisses the dialog. The held activity
 * is never read.
 */
package com.fensaro.inquiryModule.activity;

import android.content.DialogInterface;

class CallLogsDismissListener implements DialogInterface.OnClickListener {
    final CallLogsActivity activity;

    CallLogsDismissListener(CallLogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
