/*
 * On each tap, shows a short toast saying the user is not authorized to fill marks for this
 * subject. The toast uses ExamScheduleDetailsSubjectListAdapter's activity as its context.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.Toast;

class UnauthorizedClickListener implements View.OnClickListener {
    final ExamScheduleDetailsSubjectListAdapter adapter;

     UnauthorizedClickListener(ExamScheduleDetailsSubjectListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.activity, "You are not authorized to fill marks to this subject.Please contact your admin.", Toast.LENGTH_SHORT).show();
    }
}
