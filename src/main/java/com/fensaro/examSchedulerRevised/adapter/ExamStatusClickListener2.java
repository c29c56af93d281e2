/*
 * Forwards a status tap to ExamScheduleListAdapter's actionListener. It passes the exam at the
 * captured position in the adapter's exams list, the captured bean's status, and that position.
 * The exam is read at click time, while the status comes from the bean held since binding.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;

import com.fensaro.model.ExamScheduleExamListModel;

class ExamStatusClickListener2 implements View.OnClickListener {
    final int position;
    final ExamScheduleExamListModel.DataBean bean;
    final  ExamScheduleListAdapter adapter;

     ExamStatusClickListener2(ExamScheduleListAdapter adapter, int position, ExamScheduleExamListModel.DataBean bean) {
        this.position = position;
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.actionListener.onStatusClick(adapter.exams.get(position),bean.getStatus(), position);
    }
}
