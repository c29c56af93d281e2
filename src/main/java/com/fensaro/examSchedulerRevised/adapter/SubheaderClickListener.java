/*
 * Reports a tap on a subheader in ExamScheduleAllExamsListAdapter to that adapter's listener. It
 * keeps the holder instead of a position, so the position is read at tap time.
 * RecyclerView.NO_POSITION is forwarded unchanged if the holder has none.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;

/**
 * Passes whatever holder.getAdapterPosition() returns at click time to the adapter listener's onSubheaderClick.
 */
class SubheaderClickListener implements View.OnClickListener {
    final ExamScheduleAllExamsListAdapter.SubheaderHolder holder;
    final ExamScheduleAllExamsListAdapter adapter;

     SubheaderClickListener(ExamScheduleAllExamsListAdapter adapter, ExamScheduleAllExamsListAdapter.SubheaderHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSubheaderClick(holder.getAdapterPosition());
    }
}
