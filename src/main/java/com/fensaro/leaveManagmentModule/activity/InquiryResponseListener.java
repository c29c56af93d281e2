/*
 * Handles the server reply to a leave inquiry on the my-leaves screen for one list position. A
 * status of 0 marks that leave locally with is_approve 3, refreshes the row, reloads the list and
 * shows the message with dialogType 1; any other status shows the message with dialogType 0.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

class InquiryResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final FacultyMyLeaveActivity activity;
    final int position;

    InquiryResponseListener(FacultyMyLeaveActivity activity, int position) {
        this.activity=activity;
        this.position=position;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d("MyLeaveActivity", "callWebServiceInquiryDetails : onResponse: >> " + response.toString());

        // optInt returns 0 when status is missing or not a number, so a reply without a status
        // takes this branch too.
        if (response.optInt("status") == 0) {
            Toast.makeText(activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();

            activity.progressbar.setVisibility(View.GONE);

            activity. allLeaves.get(position).setIs_approve(3);

            activity. historyDetailAdapter.notifyItemChanged(position);

            activity. historyDetailAdapter.notifyItemRangeChanged(position, activity. allLeaves.size());

            activity.loadLeaves();

            activity. leaveContainer.setVisibility(View.VISIBLE);
            activity.  progressbar.setVisibility(View.GONE);
            // dialogType is set before showWarningDialog so the dialog is shown with the type that
            // matches this outcome.
            activity. dialogType = 1;

            activity.showWarningDialog(response.optString("msg"));

        } else {
            activity.leaveContainer.setVisibility(View.VISIBLE);
            activity.  progressbar.setVisibility(View.GONE);
            activity. dialogType = 0;

            activity.showWarningDialog(response.optString("msg"));

            Toast.makeText(activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }

    }
}
