/*
 * Opens the status popup for one processed-leave row, passing the adapter's item at the captured
 * position, the position itself and the captured row's options text view to showStatusPopup.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

class ProcessedOptionsClickListener implements View.OnClickListener {
    final LeaveProcessedAdapter adapter;
    final int position;
    final LeaveProcessedAdapter.ProcessedViewHolder viewHolder;

     ProcessedOptionsClickListener (LeaveProcessedAdapter processedAdapter, final int position,LeaveProcessedAdapter.ProcessedViewHolder processedViewHolder)
    {
        this.adapter = processedAdapter;
        this.position = position;
        this.viewHolder = processedViewHolder;

    }

    @Override
    public void onClick(View view) {
        LeaveProcessedAdapter adapter = this.adapter;
        adapter.showStatusPopup(adapter.items.get(this.position), this.position, this.viewHolder.textViewOptions);
    }
}
