/*
 * Volley error callback for the exam result admin screen: logs the error message under the
 * activity's tag and closes the progress indicator.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

class ExamResultAdminErrorListener implements com.android.volley.Response.ErrorListener {
    final ExamResultAdminActivity activity;

    ExamResultAdminErrorListener(ExamResultAdminActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d(ExamResultAdminActivity.TAG, "Error" + error.getMessage());
        this.activity.dismissProgress();
    }
}
