/*
 * Sends a status tap to the adapter's actionListener. It passes the exam looked up in exams by the
 * stored position, the status read from the bean given at construction, and that position.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;

import com.fensaro.model.ExamScheduleExamListModel.DataBean;

class ExamStatusTapListener implements View.OnClickListener {
    final ExamScheduleListAdapter examScheduleListAdapter;
    final int position;
    final DataBean bean;

    ExamStatusTapListener(ExamScheduleListAdapter ExamScheduleListAdapter, int position, DataBean dataBean) {
        this.examScheduleListAdapter = ExamScheduleListAdapter;
        this.position = position;
        this.bean = dataBean;
    }

    @Override
    public void onClick(View v) {
        // The lookup happens at click time, so it sees the exams list as it is then.
        this.examScheduleListAdapter.actionListener.onStatusClick(this.examScheduleListAdapter.exams.get(this.position), this.bean.getStatus(), this.position);
    }
}
