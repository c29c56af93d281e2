/*
 * Dialog button handler that only closes the dialog. It keeps a reference to the leave activity
 * but never uses it.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.content.DialogInterface;

class ApplyLeaveDismissListener implements DialogInterface.OnClickListener {
    final ApplyLeaveActivity activity;

    ApplyLeaveDismissListener(ApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
