/*
 * Handles a failed follow-up status request by printing the error and closing the progress dialog
 * that markFollowupComplete opened.
 */
package com.fensaro.inquiryModule.adapter;

import com.fensaro.common.utils.CommonUtils;

class FollowupErrorListener implements com.android.volley.Response.ErrorListener {
    final FollowupListAdapter adapter;

    FollowupErrorListener(FollowupListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
        // Without this call the cancelable dialog would stay on screen after a network failure.
        CommonUtils.dismissProgressDialog();
    }
}
