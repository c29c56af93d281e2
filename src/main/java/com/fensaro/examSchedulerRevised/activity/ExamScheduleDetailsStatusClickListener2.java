/*
 * On a status tap, stores the exam's status as totalCount and sets declareSmsCount before calling
 * showSmsOptionsDialog, so both fields are in place when it runs.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class ExamScheduleDetailsStatusClickListener2 implements View.OnClickListener  {

    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsStatusClickListener2(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.totalCount = activity.examDetailsData.getStatus();
        activity.declareSmsCount = 1001;

        activity.showSmsOptionsDialog();
    }
}
