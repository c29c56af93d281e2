/*
 * Volley error callback for the exam details screen: dismisses the progress indicator and prints
 * the stack trace, with nothing shown to the user.
 */
package com.fensaro.examSchedulerRevised.activity;

class ExamScheduleDetailsRequestErrorListener implements com.android.volley.Response.ErrorListener {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsRequestErrorListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.dismissProgress();
        error.printStackTrace();
    }
}
