/*
 * Stores 1 in the adapter's shared defaultValue, then opens the remark dialog with the row's
 * leave, that value and the position; the reject listener does the same with 0.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

class FacultyLeavePendingApproveListener implements View.OnClickListener {
    final FacultyLeavePendingListAdapter adapter;
    final int position;

    FacultyLeavePendingApproveListener(FacultyLeavePendingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.defaultValue = 1;
        adapter.showRemarkDialog(adapter.leaveList.get(position), adapter.defaultValue, position);
    }
}
