/*
 * Does the same as UnauthorizedClickListener: each tap shows that short toast about not being
 * authorized to fill marks, using the adapter's activity as context, with no other effect.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.Toast;

class UnauthorizedSubjectClickListener implements View.OnClickListener {
    final ExamScheduleDetailsSubjectListAdapter adapter;

     UnauthorizedSubjectClickListener(ExamScheduleDetailsSubjectListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.activity, "You are not authorized to fill marks to this subject.Please contact your admin.", Toast.LENGTH_SHORT).show();
    }
}
