package com.fensaro.calenderModule;

import org.json.JSONObject;

/**
 * The month's attendance of the student ("attandance": date, class_id, subject_id, status), handed
 * to the attendance view, which keeps it for the calendar marks.
 */
class AttendanceSummaryListener implements com.android.volley.Response.Listener<JSONObject> {
    final AttendenceView view;

    AttendanceSummaryListener(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (view.progressDialog != null)
            view.progressDialog.cancel();
        view.handleAttendanceResponse(response);
    }
}
