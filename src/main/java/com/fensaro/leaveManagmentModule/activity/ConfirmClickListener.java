/*
 * Dialog button handler that calls back into FacultyApplyLeaveActivity.showConfirmDialog. It reads
 * the activity's mode, but both branches make the same call.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final FacultyApplyLeaveActivity activity;

    ConfirmClickListener(FacultyApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (activity.mode == 1) {
            activity.showConfirmDialog();
        } else {
            activity.showConfirmDialog();
        }
    }
}
