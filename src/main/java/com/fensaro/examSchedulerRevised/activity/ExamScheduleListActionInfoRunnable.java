/*
 * Runnable that calls the exam list screen's showExamPublishedTooltip with the R.id.actionInfo
 * view id.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.school365.csi.R;

class ExamScheduleListActionInfoRunnable implements Runnable {
    final ExamScheduleListActivity activity;

    ExamScheduleListActionInfoRunnable(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.showExamPublishedTooltip(R.id.actionInfo);
    }
}
