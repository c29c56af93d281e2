package com.fensaro.activityViews;

import com.fensaro.common.utils.CommonUtils;

// Error listener for the settings screen requests
class SettingErrorListener implements com.android.volley.Response.ErrorListener {
    final SettingActivity activity;
    // Constructor to initialize the listener with the parent activity
    SettingErrorListener(SettingActivity act) {
        activity = act;
    }

    /**
     * Failures are silent: the progress dialog is closed, and the user gets no message.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Dismiss progress dialog on error
        CommonUtils.dismissProgressDialog();
    }
}
