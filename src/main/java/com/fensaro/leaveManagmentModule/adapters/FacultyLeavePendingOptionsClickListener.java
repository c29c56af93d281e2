/*
 * Stores 2 in the adapter's shared defaultValue, then opens the options popup with the row's
 * leave, that value, the holder's options view as anchor and the position.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

class FacultyLeavePendingOptionsClickListener implements View.OnClickListener {
    final FacultyLeavePendingListAdapter adapter;
    final int position;
    final FacultyLeavePendingListAdapter.LeavePendingViewHolder holder;

    FacultyLeavePendingOptionsClickListener(FacultyLeavePendingListAdapter adapter, int position, FacultyLeavePendingListAdapter.LeavePendingViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // defaultValue is adapter-wide state, so whichever control was tapped last decides what
        // any later reader of it sees.
        adapter.defaultValue = 2;
        adapter.showOptionsPopup(adapter.leaveList.get(position), adapter.defaultValue, holder.textViewOptions, position);
    }
}
