/*
 * Volley error callback for the attendance sync request; it only logs the error message under the
 * sync task's log tag and prints the stack trace, so a failed request leaves nothing else changed.
 */
package com.fensaro.calenderModule.utill;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AttendanceSyncErrorListener implements Response.ErrorListener {
    final CalendarSyncTask syncer;

    AttendanceSyncErrorListener(CalendarSyncTask syncer) {this.syncer = syncer;}

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i(syncer.logTag, "syncAttendance : onErrorResponse: >> " + error.getMessage());
        error.printStackTrace();
    }
}
