/*
 * Dialog button handler that passes its stored position to the fragment's transferToStatus and
 * then closes the dialog.
 */
package com.fensaro.inquiryModule.fragment;

import android.content.DialogInterface;

class DeleteNoteClickListener implements DialogInterface.OnClickListener {

    final InquiryDetailsFragment fragment;

    final int position;

    DeleteNoteClickListener(InquiryDetailsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.transferToStatus(this.position);
        // Dismissal comes after the transfer call returns.
        dialog.dismiss();
    }
}
