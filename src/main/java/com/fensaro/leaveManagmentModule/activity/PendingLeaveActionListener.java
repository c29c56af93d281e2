/*
 * Turns a leave action from the pending list into a remark dialog. It resets statusFlag to 0 and
 * stores the action title as approveRemark on the fragment, then opens the dialog for that leave
 * and row.
 */
package com.fensaro.leaveManagmentModule.activity;

import app.common.leave.callbacks.LeaveActionListener;

import com.fensaro.model.StudentLeaveManagementModel;

class PendingLeaveActionListener implements LeaveActionListener {
    PendingLeaveActionListener(LeaveManagementPendingFragment fragment) {
        this.fragment = fragment;
    }

    final LeaveManagementPendingFragment fragment;

    @Override
    public void onLeaveAction(StudentLeaveManagementModel.DataBean leaveData, String title, int position) {
        fragment.statusFlag = 0;
        fragment.approveRemark = title;
        fragment.showRemarkDialog(leaveData, position);
    }
}
