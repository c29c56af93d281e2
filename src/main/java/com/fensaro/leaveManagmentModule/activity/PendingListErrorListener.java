/*
 * Resets the pending list after a network failure. It clears the loading flag, stops paging and
 * hides both spinners. It also shows the empty message for a first-page load, ends any swipe
 * refresh and logs the error.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

class PendingListErrorListener implements com.android.volley.Response.ErrorListener {

    final LeaveManagementPendingFragment fragment;

    PendingListErrorListener(LeaveManagementPendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.isLoading = false;
        fragment.hasMorePages = false;
        fragment.progressbar.setVisibility(View.GONE);
        fragment.loadMoreProgressbar.setVisibility(View.GONE);
        // Only a requestMode 1 load hides the list, so a failed later page keeps the rows already
        // shown.
        if (fragment.requestMode == 1) {
            fragment.rvLeavePendingList.setVisibility(View.GONE);
            fragment.txtNoPendingLeave.setVisibility(View.VISIBLE);
        }
        if (fragment.swipeRefresh.isRefreshing()) {
            fragment.swipeRefresh.setRefreshing(false);
        } else {
            fragment.progressbar.setVisibility(View.GONE);
        }

        Log.e("LeaveManagementPendingF", "Error" + error.getMessage());
    }
}
