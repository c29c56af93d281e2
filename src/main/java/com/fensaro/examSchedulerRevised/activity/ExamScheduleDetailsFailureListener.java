package com.fensaro.examSchedulerRevised.activity;

/**
 * Request error handler for the details screen.
 */
class ExamScheduleDetailsFailureListener implements e.a.a.s.a_2 {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsFailureListener(ExamScheduleDetailsListActivity this$0) {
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
