/*
 * Volley error callback for the subject list request that hides progress, calls the shared
 * request-error handler and prints the stack trace.
 */
package com.fensaro.HomeWorkModule.activities;

import com.fensaro.Utils.AppUtils;

/**
 * Handles a failed request for the subject list.
 */
class InquiryErrorListener implements com.android.volley.Response.ErrorListener {

    final AddHomeWorkActivity activity;

    InquiryErrorListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Progress goes first so the indicator is gone before error handling runs.
        activity.dismissProgress();
        AppUtils.handleRequestError();
        error.printStackTrace();
    }
}
