/*
 * Handles a failed attendance upload by dismissing the activity's progress indicator and printing
 * the error; the stored records stay for a later sync.
 */
package com.fensaro.attendance;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StoreAttendanceErrorListener implements Response.ErrorListener {
    final AttendanceScannerActivity activity;

    StoreAttendanceErrorListener(AttendanceScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgress();
        error.printStackTrace();
    }
}
