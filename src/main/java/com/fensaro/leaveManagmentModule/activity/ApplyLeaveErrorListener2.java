/*
 * Handles a failed Volley request from the apply-leave screen by swapping the screen's content for
 * its no-connection layout and logging the error message.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

import com.school365.csi.R;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ApplyLeaveErrorListener2 implements ErrorListener {
  final FacultyApplyLeaveActivity activity;

  ApplyLeaveErrorListener2(FacultyApplyLeaveActivity facultyApplyLeaveActivity) {
    this.activity = facultyApplyLeaveActivity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Both the spinner and the content container are hidden, so only the error layout, with its
    // triangle icon and fixed title, stays visible.
    activity.progressbar.setVisibility(View.GONE);
    activity.viewContainer.setVisibility(View.GONE);
    activity.lytNoConnection.setVisibility(View.VISIBLE);
    activity.imgConnection.setImageDrawable(activity.getResources().getDrawable(R.drawable.error_triangle));
    activity.txtConnectionTitle.setText("Network Error");
    Log.e(FacultyApplyLeaveActivity.TAG, "Error" + error.getMessage());
  }
}
