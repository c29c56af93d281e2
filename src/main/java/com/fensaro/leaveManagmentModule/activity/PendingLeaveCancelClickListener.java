package com.fensaro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.fensaro.model.FacultyLeaveManagementModel;

/**
 * bean and position are fixed when the dialog is built and passed unchanged to
 * cancelLeave. A list change before the click is not reflected.
 */
class PendingLeaveCancelClickListener implements DialogInterface.OnClickListener {
    final FacultyLeaveManagementPendingFragment fragment;
    final FacultyLeaveManagementModel.DataBean bean;
    final int position;

    PendingLeaveCancelClickListener(FacultyLeaveManagementPendingFragment fragment, FacultyLeaveManagementModel.DataBean bean, int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.cancelLeave(bean, position);
    }
}
