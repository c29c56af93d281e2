package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

class AttendanceErrorListener2 implements e.a.a.s.a_2 {
	final AttendanceActivity activity;

	AttendanceErrorListener2(AttendanceActivity attendanceActivity) {
		activity = attendanceActivity;
	}

	@Override
	public void a(e.a.a.x volleyError) {
		CommonUtils.dismissProgressDialog();
	}
}
