/*
 * Receives a leave action carrying a reason, a leave id and a mode. It records the reason and mode
 * on the pending fragment, then asks the fragment to update that leave's status.
 */
package com.fensaro.leaveManagmentModule.activity;

import com.fensaro.model.FacultyLeaveManagementModel;

import app.leave.ui.listener.ApproveLeaveListener;

class PendingLeaveActionListener2 implements ApproveLeaveListener {
    final FacultyLeaveManagementPendingFragment fragment;

    PendingLeaveActionListener2(FacultyLeaveManagementPendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeaveAction(FacultyLeaveManagementModel.DataBean data, String reason, int leaveId, int mode) {
        // Stored on the fragment before the call, since updateLeaveStatus receives only the bean
        // and leaveId.
        fragment.reason = reason;
        fragment.actionType = mode;
        fragment.updateLeaveStatus(data, leaveId);
    }
}
