/*
 * Forwards a status tap to the adapter's actionListener.onStatusClick. The arguments are the exam
 * found at the saved position in exams, the captured bean's status, and the same position.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;

import com.fensaro.model.ExamScheduleExamListModel.DataBean;

class ExamStatusSelectListener implements View.OnClickListener {
    final ExamScheduleListAdapter examScheduleListAdapter;
    final DataBean bean;
    final int position;

    ExamStatusSelectListener(ExamScheduleListAdapter ExamScheduleListAdapter, int position, DataBean dataBean) {
        this.examScheduleListAdapter = ExamScheduleListAdapter;
        this.position = position;
        this.bean = dataBean;
    }

    @Override
    public void onClick(View v) {
        // A position beyond the current end of exams throws IndexOutOfBoundsException before the
        // callback runs.
        this.examScheduleListAdapter.actionListener.onStatusClick(this.examScheduleListAdapter.exams.get(this.position), this.bean.getStatus(), this.position);
    }
}
