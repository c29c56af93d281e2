/*
 * Confirm-button handler for a pending leave whose bean and position are fixed when the dialog is
 * built. On click, the fragment's updateLeaveStatus is called with them when actionType is 1 or 0.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.fensaro.model.FacultyLeaveManagementModel;

class PendingLeaveConfirmListener implements DialogInterface.OnClickListener {
    final FacultyLeaveManagementPendingFragment fragment;
    final FacultyLeaveManagementModel.DataBean bean;
    final int position;

    PendingLeaveConfirmListener(FacultyLeaveManagementPendingFragment fragment, FacultyLeaveManagementModel.DataBean bean, int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other actionType makes the click do nothing.
        if (fragment.actionType == 1) {
            fragment.updateLeaveStatus(bean, position);
        } else if (fragment.actionType == 0)
            fragment.updateLeaveStatus(bean, position);
    }
}
