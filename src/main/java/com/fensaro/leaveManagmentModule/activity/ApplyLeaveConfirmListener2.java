/*
 * Confirms the leave form from a dialog button by handing control back to the activity, which then
 * either edits the existing leave or creates a new one.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ApplyLeaveConfirmListener2 implements DialogInterface.OnClickListener {
    final ApplyLeaveActivity activity;

    ApplyLeaveConfirmListener2(ApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any editMode other than 1 creates a new leave.
        if (activity.editMode == 1) {
            activity.editLeave();
        } else {
            activity.createLeave();
        }
    }
}
