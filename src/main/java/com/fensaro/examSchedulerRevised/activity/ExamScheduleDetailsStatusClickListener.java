/*
 * Click handler that copies the loaded exam's status into totalCount, sets declareSmsCount to 1001
 * and opens the SMS options dialog.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class ExamScheduleDetailsStatusClickListener implements View.OnClickListener {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsStatusClickListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Requires examDetailsData to be loaded already; before the details reply arrives it is
        // null.
        this.activity.totalCount = this.activity.examDetailsData.getStatus();
        this.activity.declareSmsCount = 1001;
        this.activity.showSmsOptionsDialog();
    }
}
