/*
 * OK-button handler for the status-101 dialog built in ApprovalStatusListener. A tap dismisses the
 * dialog and sends no new request.
 */
package com.fensaro.classroom.Test;

import android.content.DialogInterface;

class RetryDialogClickListener implements DialogInterface.OnClickListener {
    final ApprovalStatusListener host;

    RetryDialogClickListener(ApprovalStatusListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
