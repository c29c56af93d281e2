/*
 * Dialog button handler for FacultyApplyLeaveActivity that only dismisses the dialog it was
 * clicked in.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final FacultyApplyLeaveActivity activity;

    CancelClickListener(FacultyApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
