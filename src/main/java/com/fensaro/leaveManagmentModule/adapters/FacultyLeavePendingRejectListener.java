/*
 * Stores 0 in the adapter's shared defaultValue, then opens the remark dialog with the row's
 * leave, that value and the position, mirroring the approve listener's 1.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

class FacultyLeavePendingRejectListener implements View.OnClickListener {
    final FacultyLeavePendingListAdapter adapter;
    final int position;

    FacultyLeavePendingRejectListener(FacultyLeavePendingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.defaultValue = 0;
        adapter.showRemarkDialog(adapter.leaveList.get(position), adapter.defaultValue, position);
    }
}
