/*
 * Handles a failed Volley request for the attendance screen by only closing the progress dialog,
 * with no message shown to the user.
 */
package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

class AttendanceErrorListener2 implements com.android.volley.Response.ErrorListener {
	final AttendanceActivity activity;

	AttendanceErrorListener2(AttendanceActivity attendanceActivity) {
		activity = attendanceActivity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError volleyError) {
		CommonUtils.dismissProgressDialog();
	}
}
