/*
 * Dismisses the dialog it is attached to for any button and makes no call into
 * StudentMyLeaveActivity, so no leave is deleted or reloaded.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.content.DialogInterface;

class StudentLeaveDismissListener implements DialogInterface.OnClickListener {
    /** Dialog click listener handling. */
    StudentLeaveDismissListener(StudentMyLeaveActivity studentMyLeaveActivity) {
        this.activity = studentMyLeaveActivity;

    }

    /** Activity object */
    final StudentMyLeaveActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
