package com.fensaro.classroom;

import android.content.DialogInterface;

/**
 * Closes the dialog with the server's answer to a premium access request.
 */
class ShareDismissListener implements DialogInterface.OnClickListener {
    final ApprovalResponseListener owner;

    ShareDismissListener(ApprovalResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
