package com.fensaro.classroom;

import android.content.DialogInterface;

/**
 * Closes the dialog telling that the premium access request was sent.
 */
class ClassItemDismissListener implements DialogInterface.OnClickListener {
    final ApprovalResponseListener owner;

    ClassItemDismissListener(ApprovalResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
