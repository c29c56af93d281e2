package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

import com.fensaro.model.StudentLeaveManagementModel;

/**
 * Popup action that forwards the captured item and position to the adapter listener's
 * onStatusChangeClick, then closes the popup.
 */
class ProcessedApproveClickListener implements View.OnClickListener {
    final LeaveProcessedAdapter adapter;
    final StudentLeaveManagementModel.DataBean bean;
    final int position;

     ProcessedApproveClickListener(LeaveProcessedAdapter leaveProcessedAdapter, StudentLeaveManagementModel.DataBean dataBean, int position) {
        this.adapter = leaveProcessedAdapter;
        this.bean = dataBean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, so if it throws, the popup stays open.
        this.adapter.listener.onStatusChangeClick(this.bean, this.position);
        this.adapter.popupWindow.dismiss();
    }
}
