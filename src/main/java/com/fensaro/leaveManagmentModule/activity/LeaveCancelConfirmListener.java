/*
 * Runs the leave deletion when the cancel-confirmation dialog button is pressed, using the
 * position fixed at construction and the activity's selectedLeave as read at click time.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class LeaveCancelConfirmListener implements DialogInterface.OnClickListener {
    /** Dialog click listener */
    LeaveCancelConfirmListener(StudentMyLeaveActivity studentMyLeaveActivity, int position) {
        this.activity = studentMyLeaveActivity;
        this.position = position;
    }

    /** Activity object */
    final StudentMyLeaveActivity activity;
    /** Position of leave to delete in list. */
    final int position;

    @Override
    @SuppressLint("MissingPermission")
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteLeave(activity.selectedLeave, position);
    }
}
