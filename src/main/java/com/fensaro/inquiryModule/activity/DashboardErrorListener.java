/*
 * Volley error listener for dashboard requests. It logs the error under the activity's tag and
 * dismisses the progress indicator, without showing the user any message.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DashboardErrorListener implements Response.ErrorListener {
    final com.fensaro.inquiryModule.activity.InquiryDashboardActivity activity;

    DashboardErrorListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i(InquiryDashboardActivity.TAG, "onErrorResponse: " + error);
        activity.dismissProgress();
    }
}
