/*
 * Opens the pending-leave dialog for one row: on click it resets the adapter's page number to
 * zero, then passes the row's item, that page number and the captured position to showDialog.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

class PendingItemClickListener implements View.OnClickListener {
    final LeavePendingListAdapter adapter;
    final int position;

     PendingItemClickListener(LeavePendingListAdapter pendingAdapter , final int position) {
        this.adapter = pendingAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.pageNumber = 0;
        LeavePendingListAdapter adapter = this.adapter;
        adapter.showDialog(adapter.items.get(this.position), this.adapter.pageNumber, this.position);
    }
}
