/*
 * Volley error callback for the exam details screen: closes the progress indicator and prints the
 * stack trace, showing the user no message.
 */
package com.fensaro.examSchedulerRevised.activity;

class ExamScheduleDetailsErrorListener implements com.android.volley.Response.ErrorListener {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsErrorListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.dismissProgress();
        error.printStackTrace();
    }
}
