/*
 * Opens the fill-marks screen for the subject at the captured position in
 * ExamScheduleDetailsSubjectListAdapter. The intent carries that subject as a Parcelable plus the
 * adapter's exam name and exam id, under the EXAMSCHEDULE_ keys, and is started from the adapter's
 * activity.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.fensaro.examSchedulerRevised.activity.ExamScheduleFillMarksActivity;

class FillMarksClickListener implements View.OnClickListener {
    final ExamScheduleDetailsSubjectListAdapter adapter;
    final int position;

     FillMarksClickListener(ExamScheduleDetailsSubjectListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.activity, ExamScheduleFillMarksActivity.class);
        // The cast picks the putExtra overload that stores a Parcelable; it throws
        // ClassCastException if the subject object does not implement Parcelable.
        intent.putExtra("EXAMSCHEDULE_SUBJECTBEAN", (Parcelable) adapter.subjects.get(position));
        intent.putExtra("EXAMSCHEDULE_EXAM_NAME", adapter.examData.getName());
        intent.putExtra("EXAMSCHEDULE_EXAM_ID", adapter.examData.getExam_id());
        adapter.activity.startActivity(intent);
    }
}
