/*
 * Handles a failed Volley request for the pending-leaves fragment by hiding both its full-screen
 * and load-more progress bars and logging the error. The list and paging state are left as they
 * were.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PendingFragmentErrorListener implements Response.ErrorListener {
    PendingFragmentErrorListener(LeaveManagementPendingFragment fragment) {
        this.pendingFragment = fragment;
    }

    final LeaveManagementPendingFragment pendingFragment;

    @Override
    public void onErrorResponse(VolleyError responseError) {
        pendingFragment.progressbar.setVisibility(View.GONE);
        pendingFragment.loadMoreProgressbar.setVisibility(View.GONE);
        // A null error message still logs, because string concatenation turns it into "Errornull".
        Log.e("LeaveManagementPendingF", "Error" + responseError.getMessage());
    }
}
