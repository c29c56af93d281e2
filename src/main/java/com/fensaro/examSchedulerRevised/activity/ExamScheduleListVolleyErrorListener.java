/*
 * Volley error callback for the exam list screen: dismisses the progress indicator and prints the
 * stack trace, showing no message.
 */
package com.fensaro.examSchedulerRevised.activity;

class ExamScheduleListVolleyErrorListener implements com.android.volley.Response.ErrorListener {
    final ExamScheduleListActivity activity;

    ExamScheduleListVolleyErrorListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.dismissProgress();
        error.printStackTrace();
    }
}
