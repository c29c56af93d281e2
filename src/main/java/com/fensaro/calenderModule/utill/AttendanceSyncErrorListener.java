package com.fensaro.calenderModule.utill;

import android.util.Log;

import e.a.a.s;
import e.a.a.x;

/**
 * Network errors are only logged here. No retry notification is shown, unlike when a bad status
 * comes back.
 */
class AttendanceSyncErrorListener implements s.a_2 {
    final CalendarSyncTask syncer;

    AttendanceSyncErrorListener(CalendarSyncTask syncer) {this.syncer = syncer;}

    @Override
    public void a(x error) {
        Log.i(syncer.logTag, "syncAttendance : onErrorResponse: >> " + error.getMessage());
        error.printStackTrace();
    }
}
