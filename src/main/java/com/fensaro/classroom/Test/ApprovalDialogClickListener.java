/*
 * Positive-button handler for the approval-sent dialog that ApprovalStatusListener builds. A tap
 * only dismisses that dialog.
 */
package com.fensaro.classroom.Test;

import android.content.DialogInterface;

class ApprovalDialogClickListener implements DialogInterface.OnClickListener {
    final ApprovalStatusListener host;

    ApprovalDialogClickListener(ApprovalStatusListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
