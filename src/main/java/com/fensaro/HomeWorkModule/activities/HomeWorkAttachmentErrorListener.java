/*
 * Volley error callback for the attachment screen: it hides progress, hands off to the shared
 * request-error handler and prints the stack trace.
 */
package com.fensaro.HomeWorkModule.activities;

import com.fensaro.Utils.AppUtils;

/**
 * Handles a failed request on the attachment screen.
 */
class HomeWorkAttachmentErrorListener implements com.android.volley.Response.ErrorListener {

    final HomeWorkAttachmentActivity activity;

    HomeWorkAttachmentErrorListener(HomeWorkAttachmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Progress is hidden before error handling runs.
        activity.dismissProgress();
        AppUtils.handleRequestError();
        error.printStackTrace();
    }
}
