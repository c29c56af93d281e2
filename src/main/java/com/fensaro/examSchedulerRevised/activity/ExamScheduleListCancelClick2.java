/*
 * Another view handler with the same effect as the first cancel handler: it cancels whatever
 * dialog ExamScheduleListActivity currently keeps in selectionDialog.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class ExamScheduleListCancelClick2 implements View.OnClickListener {
    final ExamScheduleListActivity activity;

    ExamScheduleListCancelClick2(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectionDialog.cancel();
    }
}
