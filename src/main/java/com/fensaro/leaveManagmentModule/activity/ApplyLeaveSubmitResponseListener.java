/*
 * Handles the reply to a leave submission. It first closes the progress dialog it was given. On
 * status 0 it shows the message, opens StudentMyLeaveActivity and finishes the form. On status 1
 * it only shows the message, and the form stays open.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import com.android.volley.Response.Listener;

class ApplyLeaveSubmitResponseListener implements Listener<JSONObject> {
    final ApplyLeaveActivity activity;
    final ProgressDialog progressDialog;

    ApplyLeaveSubmitResponseListener(ApplyLeaveActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {

        Log.i(ApplyLeaveActivity.TAG, "onResponse: >>" + response.toString());

        // Checked before the status, so the dialog closes whatever the reply says.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        // Statuses other than 0 and 1 fall through with no toast and no navigation.
        if (response.optInt("status") != 1) {
            if (response.optInt("status") == 0) {
                Toast.makeText(activity.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity.activity, StudentMyLeaveActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            Toast.makeText(activity.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
