/*
 * Volley error callback for the leave submission. It closes the progress dialog it was given, if
 * still showing, and logs the error; the form stays open and the user sees no message.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SubmitErrorListener implements ErrorListener {
  final FacultyApplyLeaveActivity activity;
  final ProgressDialog progressDialog;

  SubmitErrorListener(FacultyApplyLeaveActivity facultyApplyLeaveActivity, ProgressDialog progressDialog) {
    this.activity = facultyApplyLeaveActivity;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    Log.e(FacultyApplyLeaveActivity.TAG, "Error" + error.getMessage());
  }
}
