/*
 * When a Volley request fails, logs the error message under the activity's tag and closes the
 * progress indicator so the screen isn't left waiting.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

class ExamResultStudentErrorListener implements com.android.volley.Response.ErrorListener {

    final ExamResultStudentActivity activity;

    ExamResultStudentErrorListener(ExamResultStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d(ExamResultStudentActivity.TAG, "Error" + error.getMessage());
        activity.dismissProgress();
    }
}
