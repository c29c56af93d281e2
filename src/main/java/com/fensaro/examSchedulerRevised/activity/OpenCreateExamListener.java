/*
 * Starts the create-exam activity from the exam schedule list.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.content.Intent;
import android.view.View;

class OpenCreateExamListener implements View.OnClickListener {
    final ExamScheduleListActivity activity;

    OpenCreateExamListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // lastOffset is set to 1 before it is read, so the OPEN_FROM_EXAM_SCHEDULER_LIST extra
        // always carries 1, and the activity keeps that value afterwards.
        this.activity.lastOffset = 1;
        Intent createExamScreen = new Intent(this.activity.activity, CreateExamSchedulerRevisedActivity.class);
        createExamScreen.putExtra("OPEN_FROM_EXAM_SCHEDULER_LIST", this.activity.lastOffset);
        this.activity.startActivity(createExamScreen);
    }
}
