/*
 * Forwards a tap on this popup option to the adapter's listener through onDeleteClicked with the
 * captured history bean and position, then dismisses the adapter's current popup.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

import com.fensaro.model.LeaveHistoryModel;

class LeaveHistoryRejectListener implements View.OnClickListener {
    final LeaveHistoryListAdapter adapter;
    final LeaveHistoryModel.DataBean.AllLeaveBean bean;
    final int position;

    LeaveHistoryRejectListener(LeaveHistoryListAdapter adapter, LeaveHistoryModel.DataBean.AllLeaveBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onDeleteClicked(bean, position);
        adapter.popupWindow.dismiss();
    }
}
