/*
 * Handles the server reply for a page of pending leaves. A status of 0 is parsed with Gson into
 * the fragment's response model. Non-empty data is appended to the shared leave list and the
 * adapter is refreshed; empty data ends paging. Any other status ends paging, shows the empty view
 * for a first-page load and toasts the server message. Every path hides the progress bars that the
 * path touches and, on both status branches, stops a running swipe refresh.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.model.StudentLeaveManagementModel;

import org.json.JSONObject;

class LeaveListResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final LeaveManagementPendingFragment fragment;

    LeaveListResponseListener(LeaveManagementPendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d("LeaveManagementPendingF", "callWebServiceStudentLeaveManagementList : onResponse: >> " + response.toString());
        // Cleared first, whatever the outcome, so a later scroll can issue another request.
        fragment.isLoading = false;
        // optInt returns 0 when status is missing, so a reply without that key takes the success
        // path.
        if (response.optInt("status") == 0) {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            fragment.leaveResponse = parser.fromJson(response.toString(), StudentLeaveManagementModel.class);
            fragment.leaveTypeId = fragment.leaveResponse.getSms_available();
            if (fragment.leaveResponse.getData().size() > 0) {
                fragment.hasMorePages = true;
                fragment.progressbar.setVisibility(View.GONE);
                fragment.loadMoreProgressbar.setVisibility(View.GONE);
                // With requestMode 1, this page replaces the list. Otherwise the page is appended
                // after the rows already shown.
                if (fragment.requestMode == 1) {
                    fragment.leaveList.clear();
                    fragment.rvLeavePendingList.setVisibility(View.VISIBLE);
                    fragment.txtNoPendingLeave.setVisibility(View.GONE);
                }

                fragment.leaveList.addAll(fragment.leaveResponse.getData());
                fragment.leaveAdapter.notifyDataSetChanged();

            } else {
                // An empty page clears hasMorePages and leaves the existing rows as they are. Only
                // a requestMode 1 load swaps in the no-pending message.
                fragment.hasMorePages = false;
                fragment.progressbar.setVisibility(View.GONE);
                if (fragment.requestMode == 1) {

                    fragment.rvLeavePendingList.setVisibility(View.GONE);
                    fragment.txtNoPendingLeave.setVisibility(View.VISIBLE);


                }
                fragment.loadMoreProgressbar.setVisibility(View.GONE);
            }
            if (fragment.isFreshStart) {
                fragment.isFreshStart = false;
            }
            if (fragment.swipeRefresh.isRefreshing()) {
                fragment.swipeRefresh.setRefreshing(false);
            }


        } else {
            // A non-zero status also clears hasMorePages but leaves isFreshStart untouched, unlike
            // the success branch.
            fragment.hasMorePages = false;
            if (fragment.requestMode == 1) {
                fragment.rvLeavePendingList.setVisibility(View.GONE);
                fragment.txtNoPendingLeave.setVisibility(View.VISIBLE);
            }
            fragment.progressbar.setVisibility(View.GONE);
            fragment.loadMoreProgressbar.setVisibility(View.GONE);
            if (fragment.swipeRefresh.isRefreshing()) {
                fragment.swipeRefresh.setRefreshing(false);
            }
            Toast.makeText(fragment.getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();

        }
    }
}
