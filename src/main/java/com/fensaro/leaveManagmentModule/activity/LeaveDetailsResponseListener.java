/*
 * Applies one page of the student leave history reply to StudentMyLeaveActivity. On status 0 the
 * reply is parsed with Gson into leaveHistory, the total, approved, pending and disapproved counts
 * go to their text views, and the page's leaves are merged into leaveList according to
 * activity.page. Success and failure both hide the progress and load-more indicators and stop any
 * swipe refresh; failure also toasts msg and leaves the list and counts as they were.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.model.LeaveHistoryModel;

import org.json.JSONObject;

class LeaveDetailsResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    /** Response handle listener. */
    LeaveDetailsResponseListener(StudentMyLeaveActivity studentMyLeaveActivity) {
        this.activity = studentMyLeaveActivity;

    }

    /** Activity object */
    final StudentMyLeaveActivity activity;

    @Override
    public void onResponse(JSONObject response) {
        Log.d("MyLeaveActivity", "callWebServiceInquiryDetails : onResponse: >> " + response.toString());

        if (response.optInt("status") == 0) {
            com.google.gson.Gson jsonParser = new com.google.gson.Gson();
            activity.leaveHistory = jsonParser.fromJson(response.toString(), LeaveHistoryModel.class);

            // The counts are rewritten on every successful page, not only page 0.
            activity.txtLeaveTotalValue.setText(String.valueOf(activity.leaveHistory.getData().getCounts().getTotal()));
            activity.txtLeaveAppearedValue.setText(String.valueOf(activity.leaveHistory.getData().getCounts().getApproved()));
            activity.txtLeavePendingValue.setText(String.valueOf(activity.leaveHistory.getData().getCounts().getPending()));
            activity.txtLeaveRejectedValue.setText(String.valueOf(activity.leaveHistory.getData().getCounts().getDisapproved()));

            // An empty later page leaves the list untouched, while a page-0 reply always replaces
            // the old rows, even when it has no leaves.
            if (activity.page == 0 || activity.leaveHistory.getData().getAll_leave().size() > 0) {

                // Page 0 is a full reload, so the old rows are dropped before the new ones are
                // appended; later pages add after the rows already shown.
                if (activity.page == 0) {
                    activity.leaveList.clear();
                }

                activity.leaveList.addAll(activity.leaveHistory.getData().getAll_leave());
                activity.leaveAdapter.notifyDataSetChanged();
            }

            if (activity.page == 0) {
                activity.leaveContainer.setVisibility(View.VISIBLE);
                activity.setProgressVisible(false);
                activity.loadMoreProgressbar.setVisibility(View.GONE);

                // firstLoad guards animateViews so the entrance animation runs only on the first
                // page-0 reply that finds the flag set.
                if (activity.firstLoad) {
                    activity.firstLoad = false;

                    activity.animateViews();
                }

            } else {

                activity.leaveContainer.setVisibility(View.VISIBLE);
                activity.setProgressVisible(false);
                activity.loadMoreProgressbar.setVisibility(View.GONE);
            }

            if (activity.swipeRefresh.isRefreshing()) {
               activity. swipeRefresh.setRefreshing(false);
            }

            if (activity.loadMoreProgressbar.getVisibility() == View.VISIBLE) {
                activity.loadMoreProgressbar.setVisibility(View.GONE);
            }

            // With offset 0 the scroll listener is reset to page 0, start index 0 and zero
            // previous items, and is marked loading.
            if (activity.offset == 0) {
                activity.scrollListener.setCurrentPage(0);
                activity.scrollListener.setPreviousItemCount(0);
                activity.scrollListener.setStartingPageIndex(0);
                activity.scrollListener.setLoading(true);
            }
        } else {
            // A non-zero status reaches here and leaves leaveList and the count views untouched.
            if (activity.swipeRefresh.isRefreshing()) {
                activity.swipeRefresh.setRefreshing(false);
            }
            activity.setProgressVisible(false);
            activity.loadMoreProgressbar.setVisibility(View.GONE);
            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
