/*
 * Sends a status click for one exam row to the adapter's actionListener, with that row's exam,
 * status and position.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;

import com.fensaro.model.ExamScheduleExamListModel;

class ExamStatusThirdClickListener implements View.OnClickListener {
    final ExamScheduleListAdapter adapter;
    final int position;
    final ExamScheduleExamListModel.DataBean bean;

    ExamStatusThirdClickListener(ExamScheduleListAdapter adapter, int position, ExamScheduleExamListModel.DataBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The exam is looked up by the stored position when clicked. The status is read from the
        // bean stored at construction.
        adapter.actionListener.onStatusClick(adapter.exams.get(position),
                bean.getStatus(), position);
    }
}
