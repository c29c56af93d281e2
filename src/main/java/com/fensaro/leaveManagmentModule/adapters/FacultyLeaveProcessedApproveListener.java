/*
 * Reports an action on a processed faculty leave. It sets the adapter's shared popupPosition to 1,
 * then passes the bean, the position, the current text of the remark and duration views, and that
 * value to the listener. Finally it closes the popup.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.TextView;

import com.fensaro.model.FacultyLeaveManagementModel;

class FacultyLeaveProcessedApproveListener implements View.OnClickListener {
    final FacultyLeaveProcessedAdapter adapter;
    final FacultyLeaveManagementModel.DataBean bean;
    final int position;
    final TextView remarkView;
    final TextView durationView;

    FacultyLeaveProcessedApproveListener(FacultyLeaveProcessedAdapter adapter, FacultyLeaveManagementModel.DataBean bean, int position, TextView remarkView, TextView durationView) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.remarkView = remarkView;
        this.durationView = durationView;
    }

    @Override
    public void onClick(View v) {
        adapter.popupPosition = 1;
        // The text is read when the tap happens, so the listener gets whatever the two views show
        // at that moment.
        adapter.listener.onLeaveAction(bean, position, remarkView.getText().toString(), durationView.getText().toString(), adapter.popupPosition);
        adapter.popupWindow.dismiss();
    }
}
