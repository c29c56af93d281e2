package com.fensaro.examSchedulerRevised.activity;

/**
 * Request error handler for the list screen.
 */
class ExamScheduleListFailureListener implements e.a.a.s.a_2 {
    final ExamScheduleListActivity activity;

    ExamScheduleListFailureListener(ExamScheduleListActivity this$0) {
        this.activity = this$0;
    }

    /**
     * Only hides the progress and prints the trace; no message is shown.
     */
    public void a(e.a.a.x error) {
        this.activity.dismissProgress();
        error.printStackTrace();
    }
}
