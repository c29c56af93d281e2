/*
 * Handles the leave-settings response for the apply-leave screen. A status of 0 is success: Gson
 * parses the JSON into FacultyCheckSettingModel, the job id is saved, and each leave-group name
 * fills leaveGroups behind leaveGroupAdapter before the form is shown. If no leave groups come
 * back, the user is sent to FacultyMyLeaveActivity and this screen closes. Any other status hides
 * every panel and shows the server's msg in a warning dialog.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.model.FacultyCheckSettingModel;

import org.json.JSONObject;

class InquiryDetailsResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final FacultyApplyLeaveActivity activity;

    InquiryDetailsResponseListener(FacultyApplyLeaveActivity facultyApplyLeaveActivity) {
        this.activity = facultyApplyLeaveActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d(FacultyApplyLeaveActivity.TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
        // optInt returns 0 when status is missing, so a response without that key is treated as
        // success.
        if (response.optInt("status") == 0) {
            com.google.gson.Gson jsonParser = new com.google.gson.Gson();
            this.activity.checkSettingModel = jsonParser.fromJson(response.toString(), FacultyCheckSettingModel.class);
            this.activity.jobId = String.valueOf(this.activity.checkSettingModel.getData().getJob_id());
            // Starting the other screen and then calling finish() keeps the user from returning to
            // a form with no groups to pick; the return skips the list-building below.
            if (this.activity.checkSettingModel.getData().getAll_leave() == null) {
                Toast.makeText(this.activity.context, "Leave Group Not Found plz set it first", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.activity.activity, FacultyMyLeaveActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            }
            if (this.activity.checkSettingModel.getData().getAll_leave().size() > 0) {
                this.activity.allLeaves.addAll(this.activity.checkSettingModel.getData().getAll_leave());
            }
            // leaveGroups is cleared before it is refilled so that repeated responses don't
            // duplicate names; its order follows getAll_leave, so an adapter position maps to the
            // same index in that list.
            this.activity.leaveGroups.clear();
            for (int i = 0; i < this.activity.checkSettingModel.getData().getAll_leave().size(); i++) {
                Log.d(FacultyApplyLeaveActivity.TAG, "onResponse: ============ name == " + this.activity.checkSettingModel.getData().getAll_leave().get(i).getName());
                this.activity.leaveGroups.add(this.activity.checkSettingModel.getData().getAll_leave().get(i).getName());
            }
            this.activity.leaveGroupAdapter.notifyDataSetChanged();
            this.activity.lytNoConnection.setVisibility(View.GONE);
            this.activity.progressbar.setVisibility(View.GONE);
            this.activity.viewContainer.setVisibility(View.VISIBLE);
        } else {
            this.activity.progressbar.setVisibility(View.GONE);
            this.activity.viewContainer.setVisibility(View.GONE);
            this.activity.lytNoConnection.setVisibility(View.GONE);
            this.activity.showWarningDialog(response.optString("msg"));
        }
    }
}
