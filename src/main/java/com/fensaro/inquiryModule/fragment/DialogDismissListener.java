/*
 * Dialog button handler that closes its dialog and does nothing else, whichever button index it
 * receives.
 */
package com.fensaro.inquiryModule.fragment;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final InquiryListFragment fragment;

    DialogDismissListener(InquiryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
