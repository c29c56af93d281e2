package com.fensaro.leaveManagmentModule.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

class ApplyLeaveSubmitResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    /** Response processing constructor. */
    ApplyLeaveSubmitResponseListener(ApplyLeaveActivity applyLeaveActivity, ProgressDialog progressDialog) {
        this.activity = applyLeaveActivity;
        this.dialog = progressDialog;
    }

    /** Activity object */
    final ApplyLeaveActivity activity;
    /** Progress dialog. */
    final ProgressDialog dialog;

    @Override
    public void onResponse(JSONObject jSONObject) {
        Log.i(ApplyLeaveActivity.TAG, "onResponse: >>" + jSONObject.toString());
        // The dialog closes before any status check, so it never stays up whatever the reply
        // holds.
        if(dialog.isShowing()) {
            dialog.dismiss();
        }

        // Status 1 keeps the form open with the server message. A missing status reads as 0 and
        // opens the leave list. Other values only close the dialog.
        if (jSONObject.optInt("status") == 1) {
            Toast.makeText(activity.activity, jSONObject.optString("msg"), Toast.LENGTH_SHORT).show();
        } else if (jSONObject.optInt("status") == 0) {
            Toast.makeText(activity.activity, jSONObject.optString("msg"), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity.activity, StudentMyLeaveActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
