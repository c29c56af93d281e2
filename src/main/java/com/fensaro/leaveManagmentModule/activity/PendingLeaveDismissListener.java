/*
 * Dialog button handler for the pending-leave screen that only dismisses the dialog and leaves the
 * fragment untouched.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.content.DialogInterface;

class PendingLeaveDismissListener implements DialogInterface.OnClickListener {
    final FacultyLeaveManagementPendingFragment fragment;

    PendingLeaveDismissListener(FacultyLeaveManagementPendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
