/*
 * Dialog button handler that only cancels and then dismisses its dialog, leaving the bulk SMS
 * screen and its stored values as they were.
 */
package com.fensaro.inquiryModule.activity;

import android.content.DialogInterface;

class BulkSmsDialogDismissListener   implements DialogInterface.OnClickListener{
    final com.fensaro.inquiryModule.activity.SendSMSInBulkActivity activity;

    BulkSmsDialogDismissListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
    }
}
