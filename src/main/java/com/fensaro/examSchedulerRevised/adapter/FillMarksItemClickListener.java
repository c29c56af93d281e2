/*
 * Launches the fill-marks activity just as FillMarksClickListener does, using the adapter's
 * activity as context. It attaches the subject at the stored position, the exam name and the exam
 * id under the EXAMSCHEDULE_ keys.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.fensaro.examSchedulerRevised.activity.ExamScheduleFillMarksActivity;

class FillMarksItemClickListener implements View.OnClickListener {
    final ExamScheduleDetailsSubjectListAdapter adapter;
    final int position;

     FillMarksItemClickListener(ExamScheduleDetailsSubjectListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.activity, ExamScheduleFillMarksActivity.class);
        // The subject is looked up in adapter.subjects at click time, using the position fixed
        // when the listener was created.
        intent.putExtra("EXAMSCHEDULE_SUBJECTBEAN", (Parcelable) adapter.subjects.get(position));
        intent.putExtra("EXAMSCHEDULE_EXAM_NAME", adapter.examData.getName());
        intent.putExtra("EXAMSCHEDULE_EXAM_ID", adapter.examData.getExam_id());
        adapter.activity.startActivity(intent);
    }
}
