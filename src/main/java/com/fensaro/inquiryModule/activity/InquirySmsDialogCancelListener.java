/*
 * Dialog button handler that closes the inquiry SMS screen. It sets RESULT_CANCELED for the
 * caller, finishes the activity, then cancels and dismisses the dialog that was clicked.
 */
package com.fensaro.inquiryModule.activity;

import android.app.Activity;
import android.content.DialogInterface;

class InquirySmsDialogCancelListener   implements DialogInterface.OnClickListener {
    final com.fensaro.inquiryModule.activity.SendSMSInInquiryActivity activity;

    InquirySmsDialogCancelListener(SendSMSInInquiryActivity activity) {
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
