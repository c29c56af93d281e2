/*
 * Handles the reply to a delete request. Status 0 resets paging to 1 and reloads the current date
 * range as a fresh list, while any other status shows a generic error toast. optInt gives 0 when
 * "status" is missing, so such a reply also triggers the reload.
 */
package com.fensaro.calenderModule;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import org.json.JSONObject;

class HistoryAttendanceResponseListener implements com.android.volley.Response.Listener<JSONObject> {
	final HistoryAttendance attendance;



	HistoryAttendanceResponseListener(HistoryAttendance historyAttendance) {
		attendance = historyAttendance;
	}

	@Override
	public void onResponse(JSONObject response) {
		Log.e(attendance.logTag, "Attendance Class list:Response: " + response);
		CommonUtils.dismissProgressDialog();
		if (response.optInt("status") == 0) {
			attendance.pageNumber = 1;
			attendance.fetchAttendanceList((String) attendance.fromDateView.getTag(), (String) attendance.toDateView.getTag(), false);
			return;
		}
		Activity activity = attendance;
		Toast.makeText(activity, activity.getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
	}
}
