/*
 * Handles the server reply to deleting a processed leave. Status 0 toasts the server message,
 * hides the spinner and removes the row at the saved position from the list and adapter. Any other
 * status hides the spinner and toasts the message.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

class ProcessedDeleteResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final LeaveManagementProcessedFragment fragment;
    final int position;

    ProcessedDeleteResponseListener(LeaveManagementProcessedFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d("LeaveManagementProcesse", "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {

            Toast.makeText(fragment.getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
            fragment.progressbar.setVisibility(View.GONE);
            // Removal is by index, so position must still point at the deleted leave.
            fragment.leaveList.remove(position);
            fragment.adapter.notifyItemRemoved(position);
            // Rebinds the rows from position onward, since each later row's index dropped by one.
            fragment.adapter.notifyItemRangeChanged(position, fragment.leaveList.size());
        } else {
            fragment.progressbar.setVisibility(View.GONE);
            Toast.makeText(fragment.getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();

        }
    }
}
