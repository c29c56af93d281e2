/*
 * Dialog button handler that leaves the bulk SMS screen. It reports RESULT_CANCELED to the caller,
 * finishes the activity, then cancels and dismisses the dialog that fired it.
 */
package com.fensaro.inquiryModule.activity;

import android.app.Activity;
import android.content.DialogInterface;

class BulkSmsDialogCancelListener   implements DialogInterface.OnClickListener {
    final com.fensaro.inquiryModule.activity.SendSMSInBulkActivity activity;

    BulkSmsDialogCancelListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        dialog.cancel();
        dialog.dismiss();
    }
}
