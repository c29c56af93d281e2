/*
 * Dialog button handler that calls the fragment's changeStatus for the row position fixed when the
 * listener was built, then closes the dialog.
 */
package com.fensaro.inquiryModule.fragment;

import android.content.DialogInterface;

class ItemDeleteConfirmListener implements DialogInterface.OnClickListener {

    final InquiryListFragment fragment;
    final int position;

    ItemDeleteConfirmListener(InquiryListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.changeStatus(position);
        dialog.dismiss();
    }
}
