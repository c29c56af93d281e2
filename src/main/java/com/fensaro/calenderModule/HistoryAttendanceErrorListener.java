package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

class HistoryAttendanceErrorListener implements e.a.a.s.a_2 {
	final HistoryAttendance attendance;

	HistoryAttendanceErrorListener(HistoryAttendance historyAttendance) {
		attendance = historyAttendance;
	}

	@Override
	public void a(e.a.a.x volleyError) {
		CommonUtils.dismissProgressDialog();
		CommonUtils.showNoInternetToast(attendance);
		attendance.setupAdapter();
	}
}
