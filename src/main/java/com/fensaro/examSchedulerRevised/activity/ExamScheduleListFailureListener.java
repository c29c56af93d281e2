package com.fensaro.examSchedulerRevised.activity;

/**
 * Request error handler for the list screen.
 */
class ExamScheduleListFailureListener implements com.android.volley.Response.ErrorListener {
    final ExamScheduleListActivity activity;

    ExamScheduleListFailureListener(ExamScheduleListActivity this$0) {
        this.activity = this$0;
    }

    /**
     * Only hides the progress and prints the trace; no message is shown.
     */
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.dismissProgress();
        error.printStackTrace();
    }
}
