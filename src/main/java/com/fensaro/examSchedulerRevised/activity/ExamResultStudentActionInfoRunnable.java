/*
 * Runnable that calls the student result screen's showActionInfo with the R.id.actionInfo view id.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.school365.csi.R;

class ExamResultStudentActionInfoRunnable implements Runnable {
    final ExamResultStudentActivity activity;

    ExamResultStudentActionInfoRunnable(ExamResultStudentActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.showActionInfo(R.id.actionInfo);
    }
}
