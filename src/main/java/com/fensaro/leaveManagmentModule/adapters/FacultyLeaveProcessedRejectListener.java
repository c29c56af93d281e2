/*
 * Reports an action on a processed faculty leave with popupPosition set to 0, the counterpart of
 * the approve listener's 1. The listener also gets the bean, the position, and the current remark
 * and duration text.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.TextView;

import com.fensaro.model.FacultyLeaveManagementModel;

class FacultyLeaveProcessedRejectListener implements View.OnClickListener {
    final FacultyLeaveProcessedAdapter adapter;
    final FacultyLeaveManagementModel.DataBean bean;
    final int position;
    final TextView remarkView;
    final TextView durationView;

    FacultyLeaveProcessedRejectListener(FacultyLeaveProcessedAdapter adapter, FacultyLeaveManagementModel.DataBean bean, int position, TextView remarkView, TextView durationView) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.remarkView = remarkView;
        this.durationView = durationView;
    }

    @Override
    public void onClick(View v) {
        adapter.popupPosition = 0;
        adapter.listener.onLeaveAction(bean, position, remarkView.getText().toString(), durationView.getText().toString(), adapter.popupPosition);
        // The popup is closed only after the listener returns, so an exception thrown by the
        // listener leaves it open.
        adapter.popupWindow.dismiss();
    }
}
