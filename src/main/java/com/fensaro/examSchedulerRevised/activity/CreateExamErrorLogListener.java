package com.fensaro.examSchedulerRevised.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

/**
 * Logs the error and dismisses the progress dialog when a web service call fails.
 */
class CreateExamErrorLogListener implements Response.ErrorListener {
    final CreateExamSchedulerRevisedActivity activity;

    CreateExamErrorLogListener(CreateExamSchedulerRevisedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // This closes the shared CommonUtils progress dialog, as the save response handler does,
        // rather than calling the activity's dismissProgress.
        error.printStackTrace();
        CommonUtils.dismissProgressDialog();
    }
}
