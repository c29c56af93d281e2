/*
 * Volley error callback for the exam list screen: closes the progress indicator and prints the
 * error's stack trace, without a user message.
 */
package com.fensaro.examSchedulerRevised.activity;

class ExamScheduleListRequestErrorListener implements com.android.volley.Response.ErrorListener {
    final ExamScheduleListActivity activity;

    ExamScheduleListRequestErrorListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.dismissProgress();
        error.printStackTrace();
    }
}
