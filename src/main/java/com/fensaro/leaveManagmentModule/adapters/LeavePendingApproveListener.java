/*
 * Stores 1 in the adapter's shared pageNumber field, then opens its dialog with the tapped row's
 * item, that value and the position.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

class LeavePendingApproveListener implements View.OnClickListener {
    final LeavePendingListAdapter adapter;
    final int position;

    LeavePendingApproveListener(LeavePendingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.pageNumber = 1;
        adapter.showDialog(adapter.items.get(position), adapter.pageNumber, position);
    }
}
