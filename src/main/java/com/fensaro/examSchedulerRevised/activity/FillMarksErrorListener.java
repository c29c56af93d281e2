/*
 * Handles a failed Volley request on the marks screen by logging the error message and stack trace
 * and dismissing the progress indicator, leaving the screen's data unchanged.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FillMarksErrorListener implements Response.ErrorListener {
    final ExamScheduleFillMarksActivity activity;

    FillMarksErrorListener(ExamScheduleFillMarksActivity examScheduleFillMarksActivity) {
        this.activity = examScheduleFillMarksActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(ExamScheduleFillMarksActivity.TAG, "Error" + error.getMessage());
        error.printStackTrace();
        this.activity.dismissProgress();
    }
}
