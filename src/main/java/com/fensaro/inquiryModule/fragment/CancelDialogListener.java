/*
 * Dialog button handler that only dismisses the dialog it was pressed on.
 */
package com.fensaro.inquiryModule.fragment;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final InquiryDetailsFragment fragment;

    CancelDialogListener(InquiryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
