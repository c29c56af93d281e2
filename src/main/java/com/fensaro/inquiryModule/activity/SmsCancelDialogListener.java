/*
 * Dialog button that abandons the SMS screen. It sets RESULT_CANCELED, finishes the activity, then
 * cancels and dismisses the dialog.
 */
package com.fensaro.inquiryModule.activity;

import android.app.Activity;
import android.content.DialogInterface;

class SmsCancelDialogListener implements DialogInterface.OnClickListener {
    final SendSingleSMSFromDetailsActivity activity;

    SmsCancelDialogListener(SendSingleSMSFromDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result is set before finish so the calling screen receives a cancel.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        dialog.cancel();
        dialog.dismiss();
    }
}
