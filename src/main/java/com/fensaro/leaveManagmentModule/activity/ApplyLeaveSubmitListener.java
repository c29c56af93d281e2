/*
 * Volley success callback for the leave submission. It closes the progress dialog passed in by the
 * caller and toasts the server's msg; on status 0 it also opens FacultyMyLeaveActivity and
 * finishes the current screen.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class ApplyLeaveSubmitListener implements Listener<JSONObject> {
  final FacultyApplyLeaveActivity activity;
  final ProgressDialog progressDialog;

  ApplyLeaveSubmitListener(FacultyApplyLeaveActivity facultyApplyLeaveActivity, ProgressDialog progressDialog) {
    this.activity = facultyApplyLeaveActivity;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onResponse(JSONObject response) {
    Log.i(FacultyApplyLeaveActivity.TAG, "onResponse: >>" + response.toString());
    // The dialog is dismissed only while it is still showing, so one the user has already closed
    // is left alone.
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    if (response.optInt("status") == 1) {
      Toast.makeText(activity.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
    } else if (response.optInt("status") == 0) {
      Toast.makeText(activity.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
      Intent flagMenu = new Intent(activity.activity, FacultyMyLeaveActivity.class);
      activity.startActivity(flagMenu);
      activity.finish();
    }
  }
}
