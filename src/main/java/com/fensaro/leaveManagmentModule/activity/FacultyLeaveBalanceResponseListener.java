/*
 * Handles the JSON reply of the faculty leave balance request for LeaveBalancePopup. A status of 0
 * is parsed with Gson into the popup's balanceModel, its leave counts replace the adapter's list
 * and the list container is shown. Any other status hides the loaders and toasts the server's msg,
 * leaving the container and list as they were.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.model.FacultyLeaveBalanceModel;

import org.json.JSONObject;

class FacultyLeaveBalanceResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    /**
     * Leave balance web call on load response.
     */
    FacultyLeaveBalanceResponseListener(LeaveBalancePopup leaveBalancePopup) {
        this.dialog = leaveBalancePopup;
    }

    /** Dialog object */
    final LeaveBalancePopup dialog;

    @Override
    public void onResponse(JSONObject response) {
        Log.d(LeaveBalancePopup.TAG, "callWebServiceFacultyLeaveBalance : onResponse: >> " +
                response.toString());

        // optInt yields 0 when status is missing or not numeric, so such a reply takes the success
        // path.
        if (response.optInt("status") == 0) {

            com.google.gson.Gson jsonParser = new com.google.gson.Gson();
            dialog.balanceModel = jsonParser.fromJson(response.toString(),
                    FacultyLeaveBalanceModel.class);

            // An empty leave_count array keeps the rows already in leaveCounts instead of clearing
            // them, and the container is still shown.
            if (dialog.balanceModel.getData().getLeave_count().size() > 0) {
                dialog.leaveCounts.clear();
                dialog.leaveCounts.addAll(dialog.balanceModel.getData().getLeave_count());
                // Update counts of leave balance.
                dialog.leaveAdapter.notifyDataSetChanged();
            }

            // Make visible leaves and hide loaders and error.
            dialog.leaveContainer.setVisibility(View.VISIBLE);
            dialog.progressBar.setVisibility(View.GONE);
            dialog.noConnectionLayout.setVisibility(View.GONE);

        } else {
            dialog.progressBar.setVisibility(View.GONE);
            dialog.noConnectionLayout.setVisibility(View.GONE);
            Toast.makeText(dialog.activity, response.optString("msg"),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
