package com.fensaro.attendance;

import e.a.a.s;
import e.a.a.x;

class StoreAttendanceErrorListener implements s.a_2 {
    final AttendanceScannerActivity activity;

    StoreAttendanceErrorListener(AttendanceScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(x error) {
        // Stored punches are kept on failure, so the next sync tap sends them again.
        activity.dismissProgress();
        error.printStackTrace();
    }
}
