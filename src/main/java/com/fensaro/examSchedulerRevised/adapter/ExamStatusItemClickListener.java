/*
 * Does the same forwarding as ExamStatusClickListener2: on tap it calls the adapter's
 * actionListener.onStatusClick. The arguments are the exam read from adapter.exams at the stored
 * position, the status of the bean captured at bind time, and the position itself.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;

import com.fensaro.model.ExamScheduleExamListModel;

class ExamStatusItemClickListener implements View.OnClickListener {
    final  ExamScheduleExamListModel.DataBean bean;
    final int position;
    final ExamScheduleListAdapter adapter;

    ExamStatusItemClickListener(ExamScheduleListAdapter adapter, int position, ExamScheduleExamListModel.DataBean bean) {
        this.position = position;
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.actionListener.onStatusClick(adapter.exams.get(position),bean.getStatus(), position);
    }
}
