/*
 * Dialog button handler for the processed-leave screen that only dismisses the dialog and leaves
 * the fragment untouched.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.content.DialogInterface;

class LeaveProcessedDismissListener implements DialogInterface.OnClickListener {
    final LeaveManagementProcessedFragment fragment;

    LeaveProcessedDismissListener(LeaveManagementProcessedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
