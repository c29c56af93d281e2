/*
 * Dialog button listener that only dismisses the dialog; the owner fragment is stored but not read
 * here.
 */
package com.fensaro.inquiryModule.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final InquiryListFragment owner;

    DismissDialogListener(InquiryListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
