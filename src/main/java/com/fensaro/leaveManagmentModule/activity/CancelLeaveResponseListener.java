/*
 * Handles the reply to cancelling a pending leave, with the fragment and the list position fixed
 * when the request is made. Any status other than 1 removes that row, refreshes the adapter,
 * reloads the list and shows the message. Status 1 only shows the message. Both paths show the
 * list container and hide the progress bar.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

import com.android.volley.Response.Listener;

class CancelLeaveResponseListener implements Listener<JSONObject> {
    final FacultyLeaveManagementPendingFragment fragment;
    final int position;

    CancelLeaveResponseListener(FacultyLeaveManagementPendingFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d(FacultyLeaveManagementPendingFragment.TAG, "callWebServiceCancelLeave : onResponse: >> " + response.toString());

        if (response.optInt("status") != 1) {
            fragment.leaveContainer.setVisibility(View.VISIBLE);
            fragment.progressbar.setVisibility(View.GONE);
            // The position must still point at the cancelled row, because it was fixed before the
            // request went out.
            fragment.leaveList.remove(position);
            fragment.leaveAdapter.notifyDataSetChanged();
            fragment.loadLeaves();
            Toast.makeText(fragment.getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(fragment.getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
            fragment.leaveContainer.setVisibility(View.VISIBLE);
            fragment.progressbar.setVisibility(View.GONE);
        }
    }
}
