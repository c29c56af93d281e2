/*
 * Handles a failed delete request: it closes the progress dialog, shows the no-internet toast and
 * rebuilds the history adapter over the current attendanceList.
 */
package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

class HistoryAttendanceErrorListener implements com.android.volley.Response.ErrorListener {
	final HistoryAttendance attendance;

	HistoryAttendanceErrorListener(HistoryAttendance historyAttendance) {
		attendance = historyAttendance;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError volleyError) {
		CommonUtils.dismissProgressDialog();
		CommonUtils.showNoInternetToast(attendance);
		attendance.setupAdapter();
	}
}
