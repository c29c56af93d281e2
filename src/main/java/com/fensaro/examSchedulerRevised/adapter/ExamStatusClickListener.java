/*
 * Reports a tap on an exam's status to the list adapter's actionListener. It passes the exam at
 * the stored position in the adapter's exams list, the status of the bean captured when the
 * listener was created, and that position.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;

import com.fensaro.model.ExamScheduleExamListModel.DataBean;

class ExamStatusClickListener implements View.OnClickListener {
    final com.fensaro.examSchedulerRevised.adapter.ExamScheduleListAdapter examScheduleListAdapter;
    final DataBean bean;
    final int position;

    ExamStatusClickListener(com.fensaro.examSchedulerRevised.adapter.ExamScheduleListAdapter examScheduleListAdapter, int position, DataBean dataBean) {
        this.examScheduleListAdapter = examScheduleListAdapter;
        this.position = position;
        this.bean = dataBean;
    }

    @Override
    public void onClick(View v) {
        // The exam is read from exams at click time, while the status comes from the bean fixed at
        // construction.
        this.examScheduleListAdapter.actionListener.onStatusClick(this.examScheduleListAdapter.exams.get(this.position), this.bean.getStatus(), this.position);
    }
}
