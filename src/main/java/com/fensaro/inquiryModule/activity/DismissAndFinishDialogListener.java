/*
 * Dialog button handler that dismisses the dialog and then finishes the create-inquiry screen, so
 * this choice closes the screen as well as the dialog.
 */
package com.fensaro.inquiryModule.activity;

import android.content.DialogInterface;

class DismissAndFinishDialogListener implements DialogInterface.OnClickListener {

    final CreateNewInquiryActivity activity;

    DismissAndFinishDialogListener(CreateNewInquiryActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
