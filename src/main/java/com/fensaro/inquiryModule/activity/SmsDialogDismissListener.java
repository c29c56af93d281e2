/*
 * Dialog button that only closes the dialog, cancelling and then dismissing it. The SMS screen and
 * its result are left untouched.
 */
package com.fensaro.inquiryModule.activity;

import android.content.DialogInterface;

class SmsDialogDismissListener implements DialogInterface.OnClickListener {
    final SendSingleSMSFromDetailsActivity activity;

    SmsDialogDismissListener(SendSingleSMSFromDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
    }
}
