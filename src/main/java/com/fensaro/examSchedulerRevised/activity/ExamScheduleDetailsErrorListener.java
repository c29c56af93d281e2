package com.fensaro.examSchedulerRevised.activity;

/**
 * Request error handler for the details screen.
 */
class ExamScheduleDetailsErrorListener implements e.a.a.s.a_2 {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsErrorListener(ExamScheduleDetailsListActivity this$0) {
        this.activity = this$0;
    }

    /**
     * Only hides the progress and prints the stack trace; the user sees no message.
     */
    public void a(e.a.a.x error) {
        this.activity.dismissProgress();
        error.printStackTrace();
    }
}
