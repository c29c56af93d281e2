/*
 * Dialog button handler that only cancels and then dismisses its dialog. It keeps the inquiry SMS
 * screen open with its state unchanged.
 */
package com.fensaro.inquiryModule.activity;

import android.content.DialogInterface;

class InquirySmsDialogDismissListener    implements DialogInterface.OnClickListener {
    final com.fensaro.inquiryModule.activity.SendSMSInInquiryActivity activity;

    InquirySmsDialogDismissListener(SendSMSInInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
    }
}
