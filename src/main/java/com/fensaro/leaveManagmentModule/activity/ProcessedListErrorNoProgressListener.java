/*
 * Network-error handler for processed-leave requests. It hides both spinners and logs the message
 * but leaves loading flags, paging state and list visibility untouched.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

class ProcessedListErrorNoProgressListener implements com.android.volley.Response.ErrorListener {

    final LeaveManagementProcessedFragment fragment;

    ProcessedListErrorNoProgressListener(LeaveManagementProcessedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.progressbar.setVisibility(View.GONE);
        fragment.loadMoreProgressbar.setVisibility(View.GONE);
        Log.e("LeaveManagementProcesse", "Error" + error.getMessage());
    }
}
