/*
 * Opens a remark dialog for one pending faculty leave from the adapter's options popup, then
 * closes that popup. The dialog receives the adapter's activity and the captured bean. It also
 * receives the value of getSms_availableD() read from the live list at this position, the
 * adapter's reject, approve and remark listeners, and both positions.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.fensaro.leaveManagmentModule.activity.FacultyRemarkDilogClass;
import com.fensaro.model.FacultyLeaveManagementModel;

class FacultyLeavePendingRemarkListener implements View.OnClickListener {
    final FacultyLeavePendingListAdapter adapter;
    final FacultyLeaveManagementModel.DataBean bean;
    final int position;
    final int groupPosition;

    FacultyLeavePendingRemarkListener(FacultyLeavePendingListAdapter adapter, FacultyLeaveManagementModel.DataBean bean, int position, int groupPosition) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new FacultyRemarkDilogClass(adapter.activity,
                bean, adapter.leaveList.get(position).getSms_availableD(),
                adapter.rejectListener,
                adapter.approveListener,
                adapter.remarkListener, groupPosition, position);

        // Set before show() so the soft keyboard is requested as soon as the dialog window first
        // appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        adapter.popupWindow.dismiss();
    }
}
