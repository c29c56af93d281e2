/*
 * Runs when a button is pressed in the confirm dialog for one processed leave. It asks the
 * fragment to delete that leave at its saved list position.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.fensaro.model.StudentLeaveManagementModel;

class ProcessedConfirmClickListener implements DialogInterface.OnClickListener {

    final LeaveManagementProcessedFragment fragment;
    final StudentLeaveManagementModel.DataBean leave;
    final int position;

    ProcessedConfirmClickListener(LeaveManagementProcessedFragment fragment, StudentLeaveManagementModel.DataBean leave, int position) {
        this.fragment = fragment;
        this.leave = leave;
        this.position = position;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so this listener should be attached only to the confirming button.
        fragment.deleteLeave(leave, position);
    }
}
