/*
 * Handles the leave-history reply for the student's own leave screen. On status 0, Gson parses the
 * JSON into the activity's leaveHistory. The total, approved, pending and disapproved counts are
 * written to four labels, the container is shown and both progress indicators are hidden. Any
 * other status hides the indicators and shows the server message in a toast, leaving the container
 * as it was.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.model.LeaveHistoryModel;

import org.json.JSONObject;

import com.android.volley.Response.Listener;

class MyLeaveCountsResponseListener implements Listener<JSONObject> {
    final StudentMyLeaveActivity activity;

    MyLeaveCountsResponseListener(StudentMyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d("MyLeaveActivity", "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
        // optInt returns 0 when status is missing, so such a reply is treated as success.
        if (response.optInt("status") == 0) {
            com.google.gson.Gson jsonParser = new com.google.gson.Gson();
            activity.leaveHistory = jsonParser.fromJson(response.toString(), LeaveHistoryModel.class);
            activity.txtLeaveTotalValue.setText(String.valueOf(activity.leaveHistory.getData().getCounts().getTotal()));
            activity.txtLeaveAppearedValue.setText(String.valueOf(activity.leaveHistory.getData().getCounts().getApproved()));
            activity.txtLeavePendingValue.setText(String.valueOf(activity.leaveHistory.getData().getCounts().getPending()));
            activity.txtLeaveRejectedValue.setText(String.valueOf(activity.leaveHistory.getData().getCounts().getDisapproved()));

            if (activity.page == 0) {
                activity.leaveContainer.setVisibility(View.VISIBLE);
                activity.setProgressVisible(false);
                activity.loadMoreProgressbar.setVisibility(View.GONE);
                // firstLoad is cleared before animating, so the entrance animation runs on the
                // first page-0 reply only; later page-0 replies skip it.
                if (activity.firstLoad) {
                    activity.firstLoad = false;
                    activity.animateViews();
                }
            } else {
                activity.leaveContainer.setVisibility(View.VISIBLE);
                activity.setProgressVisible(false);
                activity.loadMoreProgressbar.setVisibility(View.GONE);
            }
        } else {
            activity.setProgressVisible(false);
            activity.loadMoreProgressbar.setVisibility(View.GONE);
            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
