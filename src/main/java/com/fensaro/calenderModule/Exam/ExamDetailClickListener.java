/*
 * Opens the student result screen for one row of an exam analysis list. On click it reads that
 * row's JSON object from the adapter's examList, takes its exam_id, and passes it to the new
 * activity as the examId extra.
 */
package com.fensaro.calenderModule.Exam;

import android.content.Intent;
import android.view.View;

import com.fensaro.examSchedulerRevised.activity.ExamResultStudentActivity;

class ExamDetailClickListener implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, ExamResultStudentActivity.class);
        intent.putExtra("examId", adapter.examList.optJSONObject(position).optString("exam_id"));
        adapter.context.startActivity(intent);
    }

    final int position;
    final ExamAnalysisAdapter adapter;

    ExamDetailClickListener(ExamAnalysisAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
