/*
 * Forwards a tap on this popup option to the adapter's listener through onEditClicked with the
 * captured history bean and position, then dismisses the adapter's current popup.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

import com.fensaro.model.LeaveHistoryModel;

class LeaveHistoryApproveListener implements View.OnClickListener {
    final LeaveHistoryListAdapter adapter;
    final LeaveHistoryModel.DataBean.AllLeaveBean bean;
    final int position;

    LeaveHistoryApproveListener(LeaveHistoryListAdapter adapter, LeaveHistoryModel.DataBean.AllLeaveBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onEditClicked(bean, position);
        adapter.popupWindow.dismiss();
    }
}
