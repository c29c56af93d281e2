package com.fensaro.leaveManagmentModule.activity;

import android.app.ProgressDialog;
import android.util.Log;

import e.a.a.s.a_2;
import e.a.a.x;

class SubmitErrorListener implements a_2 {
  final FacultyApplyLeaveActivity activity;
  final ProgressDialog progressDialog;

  SubmitErrorListener(FacultyApplyLeaveActivity facultyApplyLeaveActivity, ProgressDialog progressDialog) {
    this.activity = facultyApplyLeaveActivity;
    this.progressDialog = progressDialog;
  }

  /**
   * The error is only logged. The user sees the dialog close with no message.
   */
  @Override
  public void a(x error) {
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    Log.e(FacultyApplyLeaveActivity.TAG, "Error" + error.getMessage());
  }
}
