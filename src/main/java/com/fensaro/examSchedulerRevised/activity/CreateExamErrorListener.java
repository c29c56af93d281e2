package com.fensaro.examSchedulerRevised.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hides the progress dialog and prints the stack trace when an error occurs.
 */
class CreateExamErrorListener implements Response.ErrorListener {
    final CreateExamSchedulerRevisedActivity activity;

    CreateExamErrorListener(CreateExamSchedulerRevisedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // This uses the activity's own dismissProgress and shows the user no message.
        activity.dismissProgress();
        error.printStackTrace();
    }
}
