/*
 * Opens the adapter's popup menu for the tapped history row. The item is fetched from
 * adapter.items by the bound position, and the holder's options view serves as the anchor.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

class LeaveHistoryOptionsClickListener implements View.OnClickListener {
    final LeaveHistoryListAdapter adapter;
    final int position;
    final LeaveHistoryListAdapter.LeaveHistoryHolder holder;

    LeaveHistoryOptionsClickListener(LeaveHistoryListAdapter adapter, int position, LeaveHistoryListAdapter.LeaveHistoryHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.showPopupMenu(adapter.items.get(position), position, holder.textViewOptions);
    }
}
