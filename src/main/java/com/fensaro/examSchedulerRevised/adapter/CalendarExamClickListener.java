/*
 * Opens the exam details list screen for one calendar card when it is tapped. The exam id travels
 * as a string extra under "examId". The listener has no context of its own: it builds the intent
 * from the adapter's package-visible context field and starts the activity on that same context.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Intent;
import android.view.View;

import com.fensaro.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.fensaro.model.ExamScheduleListCalendarDataModel;

class CalendarExamClickListener implements View.OnClickListener {
    final com.fensaro.examSchedulerRevised.adapter.ExamCalendarAdapter adapter;
    final ExamScheduleListCalendarDataModel.DataBean bean;

    CalendarExamClickListener(com.fensaro.examSchedulerRevised.adapter.ExamCalendarAdapter adapter, ExamScheduleListCalendarDataModel.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ExamScheduleDetailsListActivity.class);
        // String.valueOf turns the id into text, so the details screen reads a String extra
        // whatever type getExam_id returns.
        intent.putExtra("examId", String.valueOf(bean.getExam_id()));
        adapter.context.startActivity(intent);
    }
}
