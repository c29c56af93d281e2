/*
 * Runnable that calls refreshAttendance on the given AttendanceActivity each time it runs.
 */
package com.fensaro.calenderModule;

class AttendanceRefreshTask implements Runnable {
    final AttendanceActivity activity;

    AttendanceRefreshTask(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshAttendance();
    }

}
