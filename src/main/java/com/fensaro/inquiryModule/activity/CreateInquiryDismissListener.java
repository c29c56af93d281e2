/*
 * Dialog button handler on the create-inquiry screen that only dismisses the dialog. Unlike
 * DismissAndFinishDialogListener, it leaves the activity open.
 */
package com.fensaro.inquiryModule.activity;

import android.content.DialogInterface;

class CreateInquiryDismissListener implements DialogInterface.OnClickListener {

    final CreateNewInquiryActivity activity;

    CreateInquiryDismissListener(CreateNewInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
