/*
 * Network-error handler that hides only the main spinner and logs the error. Unlike the list error
 * handlers, it changes no paging flags, list visibility or swipe-refresh state.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

class ProcessedProgressErrorListener implements com.android.volley.Response.ErrorListener {

    final LeaveManagementProcessedFragment fragment;

    ProcessedProgressErrorListener(LeaveManagementProcessedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.progressbar.setVisibility(View.GONE);
        Log.e("LeaveManagementProcesse", "Error" + error.getMessage());
    }
}
