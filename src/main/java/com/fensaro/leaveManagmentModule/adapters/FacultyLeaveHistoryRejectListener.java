/*
 * Forwards a tap on this popup option to the adapter's listener as a cancel request for the
 * captured leave bean and row position, then closes the popup.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

import com.fensaro.model.FacultyMyLeaveModel;

class FacultyLeaveHistoryRejectListener implements View.OnClickListener {
    final FacultyLeaveHistoryDetailAdapter adapter;
    final FacultyMyLeaveModel.DataBean.AllLeaveBean bean;
    final int position;

    FacultyLeaveHistoryRejectListener(FacultyLeaveHistoryDetailAdapter adapter, FacultyMyLeaveModel.DataBean.AllLeaveBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onCancelLeaveRequested(bean, position);
        // Dismissal follows the callback and uses whatever popup the adapter holds at tap time.
        adapter.popupWindow.dismiss();
    }
}
