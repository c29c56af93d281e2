/*
 * Reloads attendance through the activity, then posts AttendanceToggleRunnable 100 ms later on a
 * Handler bound to the running thread's looper.
 */
package com.fensaro.calenderModule;

import android.os.Handler;

class AttendanceLoadRunnable implements Runnable {
    final AttendanceActivity activity;

    AttendanceLoadRunnable(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshAttendance();
        (new Handler()).postDelayed(new AttendanceToggleRunnable(this), 100L);
    }
}
