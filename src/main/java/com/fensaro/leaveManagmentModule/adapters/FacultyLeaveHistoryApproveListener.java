/*
 * Forwards a tap on this popup option to the adapter's listener as an edit request for the
 * captured leave bean and row position, then closes the popup.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

import com.fensaro.model.FacultyMyLeaveModel;

class FacultyLeaveHistoryApproveListener implements View.OnClickListener {
    final FacultyLeaveHistoryDetailAdapter adapter;
    final FacultyMyLeaveModel.DataBean.AllLeaveBean bean;
    final int position;

    FacultyLeaveHistoryApproveListener(FacultyLeaveHistoryDetailAdapter adapter, FacultyMyLeaveModel.DataBean.AllLeaveBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onEditLeaveRequested(bean, position);
        // The adapter's popupWindow is read at tap time, not captured when this listener was
        // built.
        adapter.popupWindow.dismiss();
    }
}
