/*
 * Opens the exam details list screen for an exam tapped in ExamScheduleAllExamsListAdapter,
 * putting the bean's exam id as a string extra under "examId". It matches
 * CalendarExamClickListener, but takes its context from this other adapter's context field.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Intent;
import android.view.View;

import com.fensaro.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.fensaro.model.ExamScheduleListCalendarDataModel;

class ExamDetailsClickListener implements View.OnClickListener {
    final ExamScheduleAllExamsListAdapter adapter;
    final   ExamScheduleListCalendarDataModel.DataBean bean;

     ExamDetailsClickListener(ExamScheduleAllExamsListAdapter adapter, ExamScheduleListCalendarDataModel.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ExamScheduleDetailsListActivity.class);
        intent.putExtra("examId", String.valueOf(bean.getExam_id()));
        adapter.context.startActivity(intent);
    }
}
