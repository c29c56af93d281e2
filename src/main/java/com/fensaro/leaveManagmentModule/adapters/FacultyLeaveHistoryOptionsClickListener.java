/*
 * Opens the adapter's options popup for the tapped faculty history row. The holder's options view
 * is passed as the anchor.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

class FacultyLeaveHistoryOptionsClickListener implements View.OnClickListener {
    final FacultyLeaveHistoryDetailAdapter adapter;
    final int position;
    final FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder holder;

    FacultyLeaveHistoryOptionsClickListener(FacultyLeaveHistoryDetailAdapter adapter, int position, FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The leave is fetched from adapter.leaves at tap time by the bound position, so that
        // index must still exist in the list.
        adapter.showOptionsPopup(adapter.leaves.get(position), position, holder.textViewOptions);
    }
}
