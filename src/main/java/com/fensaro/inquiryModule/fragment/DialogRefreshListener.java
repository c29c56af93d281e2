/*
 * Dialog button handler that asks the owning InquiryListFragment to remove an inquiry, then closes
 * the dialog.
 */
package com.fensaro.inquiryModule.fragment;

import android.content.DialogInterface;

class DialogRefreshListener implements DialogInterface.OnClickListener {

    final InquiryListFragment fragment;

    DialogRefreshListener(InquiryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removal is requested before dismissal, while the dialog is still showing.
        fragment.removeInquiry();
        dialog.dismiss();
    }
}
