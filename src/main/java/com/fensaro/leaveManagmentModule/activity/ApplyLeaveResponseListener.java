/*
 * Volley success callback for the apply-leave screen. It reads the JSON status, sets the
 * activity's dialogType, brings the content back into view and opens the activity's warning dialog
 * with the server's msg.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class ApplyLeaveResponseListener implements Listener<JSONObject> {
  final FacultyApplyLeaveActivity activity;

  ApplyLeaveResponseListener(FacultyApplyLeaveActivity facultyApplyLeaveActivity) {
    this.activity = facultyApplyLeaveActivity;
  }

  @Override
  public void onResponse(JSONObject response) {
    Log.i(FacultyApplyLeaveActivity.TAG, "onResponse: >>" + response.toString());
    // A missing status key reads as 0 through optInt, so it also takes this branch; every other
    // value sets dialogType 3 and shows no toast.
    if (response.optInt("status") == 0) {
      activity.dialogType = 1;
      Toast.makeText(activity.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
      activity.lytNoConnection.setVisibility(View.GONE);
      activity.progressbar.setVisibility(View.GONE);
      activity.viewContainer.setVisibility(View.VISIBLE);
      activity.showWarningDialog(response.optString("msg"));
    } else {
      activity.dialogType = 3;
      activity.progressbar.setVisibility(View.GONE);
      activity.viewContainer.setVisibility(View.VISIBLE);
      activity.lytNoConnection.setVisibility(View.GONE);
      activity.showWarningDialog(response.optString("msg"));

    }
  }
}
