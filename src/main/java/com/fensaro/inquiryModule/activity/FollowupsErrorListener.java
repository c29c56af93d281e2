/*
 * Volley error handler for the follow-up request: it logs the error, clears the activity's loading
 * flag and closes the progress dialog, leaving the current list as it was.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;

import com.fensaro.common.utils.CommonUtils;

class FollowupsErrorListener implements com.android.volley.Response.ErrorListener {
    final MyFollowupsActivity activity;

    FollowupsErrorListener(MyFollowupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.i("MyFollowups", "onErrorResponse: " + error);
        activity.loading = false;
        CommonUtils.dismissProgressDialog();
    }
}
