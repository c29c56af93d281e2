/*
 * Opens the adapter's status popup for the tapped processed row. The item is looked up in
 * adapter.items by the bound position, and the holder's options view serves as the anchor.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

class FacultyLeaveProcessedOptionsClickListener implements View.OnClickListener {
    final FacultyLeaveProcessedAdapter adapter;
    final int position;
    final FacultyLeaveProcessedAdapter.ProcessedViewHolder holder;

    FacultyLeaveProcessedOptionsClickListener(FacultyLeaveProcessedAdapter adapter, int position, FacultyLeaveProcessedAdapter.ProcessedViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.showStatusPopup(adapter.items.get(position), position, holder.textViewOptions);
    }
}
