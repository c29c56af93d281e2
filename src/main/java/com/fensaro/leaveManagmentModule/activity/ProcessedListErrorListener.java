/*
 * Handles a failed processed-leave list request. It clears isLoading and hasNextPage and hides
 * both spinners. For a loadMode 1 load, it shows the empty message in place of the list. It then
 * stops any swipe refresh and logs the error.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

class ProcessedListErrorListener implements com.android.volley.Response.ErrorListener {

    final LeaveManagementProcessedFragment fragment;

    ProcessedListErrorListener(LeaveManagementProcessedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.isLoading = false;
        fragment.hasNextPage = false;
        fragment.progressbar.setVisibility(View.GONE);

        fragment.loadMoreProgressbar.setVisibility(View.GONE);
        // loadMode is set to 1 by swipe refresh and after a status change, so failures of those
        // reloads hide the list. A failed later page keeps its rows.
        if (fragment.loadMode == 1) {
            fragment.txtNoProcessedLeave.setVisibility(View.VISIBLE);
            fragment.rvFilterList.setVisibility(View.GONE);
        }
        if (fragment.swipeRefresh.isRefreshing()) {
            fragment.swipeRefresh.setRefreshing(false);
        } else {
            fragment.progressbar.setVisibility(View.GONE);
        }
        Log.e("LeaveManagementProcesse", "Error" + error.getMessage());
    }
}
