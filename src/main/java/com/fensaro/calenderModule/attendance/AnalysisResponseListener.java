/*
 * Applies the attendance-analysis reply to AttendanceAnalysisActivity's views. A status of 0 shows
 * the student's profile, overall percentage and ratio, and the item list, creating the shared
 * adapter on the first reply and refreshing it afterwards with the current from and to date tags.
 * Any other status, or a null reply, hides the totals and shows the empty view. In every case the
 * progress dialog opened by loadAttendance is closed first.
 */
package com.fensaro.calenderModule.attendance;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;

import com.squareup.picasso.Picasso;

import org.json.JSONObject;

class AnalysisResponseListener implements Response.Listener<JSONObject> {
    final AttendanceAnalysisActivity activity;

    AnalysisResponseListener(AttendanceAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {

        CommonUtils.dismissProgressDialog();
        Log.e(activity.logTag, "onResponse: " + response);
        if (response != null) {
            if (response.optInt("status") == 0) {
                activity.profileLayout.setVisibility(View.VISIBLE);
                activity.overallLabelLayout.setVisibility(View.VISIBLE);
                activity.studentName.setText(response.optJSONObject("total_attendance").optString("name"));
                // optString gives an empty string for a missing key, so a blank picture leaves
                // whatever image the view already shows.
                if (response.optJSONObject("total_attendance").optString("profile_pic") != null && !response.optJSONObject("total_attendance").optString("profile_pic").trim().equalsIgnoreCase("")) {
                    Picasso.with(activity).load(Uri.parse(response.optJSONObject("total_attendance").optString("profile_pic"))).into(activity.studentPic);
                }
                activity.overallPercentage.setVisibility(View.VISIBLE);
                // Percentage followed by the ratio in brackets; for example a percentage of 80 and
                // a ratio of 8/10 read as "80 (8/10)".
                activity.overallPercentage.setText(response.optJSONObject("total_attendance").optString("percentage") + " (" + response.optJSONObject("total_attendance").optString("ratio") + ")");
                // When the data array is absent, the list, empty view and adapter are left as they
                // were.
                if (response.optJSONArray("data") != null) {
                    if (response.optJSONArray("data").length() > 0) {
                        activity.emptyView.setVisibility(View.GONE);
                        activity.attendanceList.setVisibility(View.VISIBLE);
                    } else {
                        activity.emptyView.setVisibility(View.VISIBLE);
                        activity.attendanceList.setVisibility(View.GONE);
                    }

                    // The adapter is built once and kept on the activity so the search listener
                    // can filter it; later loads only swap its data and dates.
                    if (null == activity.adapter) {
                        activity.adapter = new AttendanceAnalysisAdapter(response.optJSONArray("data"), activity, (String) activity.fromDateField.getTag(), (String) activity.toDateField.getTag());
                        activity.attendanceList.setAdapter(activity.adapter);
                    } else {
                        activity.adapter.updateData(response.optJSONArray("data"), (String) activity.fromDateField.getTag(), (String) activity.toDateField.getTag());
                    }
                }

            } else {
                // Profile visibility is not reset here, so a profile shown by an earlier load
                // stays visible.
                activity.overallPercentage.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.attendanceList.setVisibility(View.GONE);
                activity.overallLabelLayout.setVisibility(View.GONE);
            }
        } else {
            activity.overallPercentage.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.attendanceList.setVisibility(View.GONE);
            activity.overallLabelLayout.setVisibility(View.GONE);
        }
    }
}
