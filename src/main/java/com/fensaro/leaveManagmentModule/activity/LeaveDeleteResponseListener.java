/*
 * Handles the delete-leave reply for StudentMyLeaveActivity. On status 0 it removes the row at the
 * stored position from leaveList and the adapter, then requests the leave history again; otherwise
 * it only hides the progress and toasts msg.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

class LeaveDeleteResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    /**
     * Delete success constructor.
     */
    LeaveDeleteResponseListener(StudentMyLeaveActivity studentMyLeaveActivity, int position) {
        this.activity = studentMyLeaveActivity;
        this.position = position;
    }

    /** Activity object */
    final StudentMyLeaveActivity activity;
    /** Position of selected leave. */
    final int position;

    @Override
    public void onResponse(JSONObject response) {
        Log.d("MyLeaveActivity", "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
            activity.setProgressVisible(false);
            activity.leaveList.remove(position);
            activity.leaveAdapter.notifyItemRemoved(position);
            // Rebinds the rows from the removed position onward, since each moved up by one;
            // deleting row 2 of 5 moves rows 3 and 4 to 2 and 3.
            activity.leaveAdapter.notifyItemRangeChanged(position, activity.leaveList.size());
            activity.showAndRequestLeaveHistory();

        } else {
            activity.setProgressVisible(false);
            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
