/*
 * Opens the options menu for one exam row through the adapter's showOptionsMenu, anchored at that
 * row's textViewOptions view.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;

import com.fensaro.model.ExamScheduleExamListModel;

class ViewOptionsClickListener implements View.OnClickListener {
    final ExamScheduleListAdapter.ExamListViewHolder holder;
    final ExamScheduleExamListModel.DataBean bean;
    final int position;
    final ExamScheduleListAdapter adapter;

    ViewOptionsClickListener(ExamScheduleListAdapter adapter, ExamScheduleListAdapter.ExamListViewHolder holder, ExamScheduleExamListModel.DataBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // holder, bean and position are the values captured when the listener was made, so the
        // menu acts on that row's data.
        adapter.showOptionsMenu(holder.textViewOptions, bean, position);
    }
}
