/*
 * Reports a status click to the adapter's actionListener, passing the exam, its status and its
 * list position.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;

import com.fensaro.model.ExamScheduleExamListModel;

class ExamStatusClickListener3 implements View.OnClickListener {
    final ExamScheduleListAdapter adapter;
    final int position;
    final ExamScheduleExamListModel.DataBean bean;

    ExamStatusClickListener3(ExamScheduleListAdapter adapter, int position, ExamScheduleExamListModel.DataBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The exam is fetched from adapter.exams by position when clicked. The status is taken
        // from the bean held since construction.
        adapter.actionListener.onStatusClick(adapter.exams.get(position),
                bean.getStatus(), position);
    }
}
