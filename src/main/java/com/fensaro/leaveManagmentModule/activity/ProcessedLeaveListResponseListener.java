/*
 * Handles one page of processed leaves for the fragment. On status 0, Gson parses the reply and
 * dialogMode is taken from its sms_available field. Rows that arrive are appended to leaveList,
 * which is cleared first when loadMode is 1; an empty page ends paging. Any other status also ends
 * paging and shows the message in a toast. Only loadMode 1 switches between the list and the
 * no-leave text; other values leave both as they are.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.StudentLeaveManagementModel;

import org.json.JSONObject;

import com.android.volley.Response.Listener;

class ProcessedLeaveListResponseListener implements Listener<JSONObject> {
    final LeaveManagementProcessedFragment fragment;

    ProcessedLeaveListResponseListener(LeaveManagementProcessedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d("LeaveManagementProcesse", "callWebServiceStudentLeaveManagementList : onResponse: >> " + response.toString());
        // Reset on every reply, whether it succeeds or fails.
        fragment.isLoading = false;
        if (response.optInt("status") == 0) {
            CommonUtils.dismissProgressDialog();
            com.google.gson.Gson jsonParser = new com.google.gson.Gson();
            fragment.studentLeaveModel = jsonParser.fromJson(response.toString(), StudentLeaveManagementModel.class);
            fragment.dialogMode = fragment.studentLeaveModel.getSms_available();
            // Any non-empty page, even a short one, sets hasNextPage; only an empty page or a
            // failure clears it.
            if (fragment.studentLeaveModel.getData().size() > 0) {
                Log.d("LeaveManagementProcesse", "onResponse: =========================" + fragment.studentLeaveModel.getData().size());
                fragment.hasNextPage = true;
                if (fragment.include != null) {
                    fragment.include.setVisibility(View.VISIBLE);
                }
                fragment.progressbar.setVisibility(View.GONE);
                if (fragment.loadMode == 1) {
                    // Clearing here as well means a loadMode 1 reply replaces the rows even if the
                    // list was not emptied before the request.
                    fragment.leaveList.clear();
                    fragment.txtNoProcessedLeave.setVisibility(View.GONE);
                    fragment.rvFilterList.setVisibility(View.VISIBLE);
                }
                fragment.leaveList.addAll(fragment.studentLeaveModel.getData());
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.hasNextPage = false;
                fragment.loadMoreProgressbar.setVisibility(View.GONE);
                fragment.progressbar.setVisibility(View.GONE);
                if (fragment.loadMode == 1) {
                    fragment.txtNoProcessedLeave.setVisibility(View.VISIBLE);
                    fragment.rvFilterList.setVisibility(View.GONE);
                }
            }

            // The entrance animation runs once, on the first successful reply, and isFirstCreate
            // is cleared before it starts.
            if (fragment.isFirstCreate) {
                fragment.isFirstCreate = false;
                fragment.playEntranceAnimation();
            }

            // Both the success and failure paths turn the refresh indicator off.
            if (fragment.swipeRefresh.isRefreshing())
                fragment.swipeRefresh.setRefreshing(false);
        } else {
            fragment.hasNextPage = false;
            fragment.progressbar.setVisibility(View.GONE);
            fragment.loadMoreProgressbar.setVisibility(View.GONE);
            if (fragment.loadMode == 1) {
                fragment.txtNoProcessedLeave.setVisibility(View.VISIBLE);
                fragment.rvFilterList.setVisibility(View.GONE);
            }
            if (fragment.swipeRefresh.isRefreshing())
                fragment.swipeRefresh.setRefreshing(false);
            Toast.makeText(fragment.getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
