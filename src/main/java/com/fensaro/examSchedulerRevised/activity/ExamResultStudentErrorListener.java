package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

/**
 * Logs the request error and dismisses progress, so the indicator does not stay after a failure.
 */
class ExamResultStudentErrorListener implements e.a.a.s.a_2 {

    final ExamResultStudentActivity activity;

    ExamResultStudentErrorListener(ExamResultStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.a.x error) {
        Log.d(ExamResultStudentActivity.TAG, "Error" + error.getMessage());
        activity.dismissProgress();
    }
}
