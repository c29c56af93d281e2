/*
 * Volley success handler for the attendance view's subject list, acting only on status 0. It
 * cancels the progress dialog and selects the first subject into the subject field; with no
 * subjects it hides the field and empties its tag. It then filters the graph by class and subject
 * when class info exists, or else loads attendance percentages for the date range. Finally it
 * marks attendance when contexts are available, or else loads schedules.
 */
package com.fensaro.calenderModule;

import android.view.View;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

class SubjectsResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final AttendenceView view;

    SubjectsResponseListener(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.optInt("status") == 0) {
            // Cancel progress dialog here
            if (view.progressDialog != null) {
                view.progressDialog.cancel();
            }
            JSONArray subjects = response.optJSONArray("subjects");
            if (subjects != null && subjects.length() > 0) {
                view.attendanceArray = subjects;
                view.subjectField.setText(view.attendanceArray.optJSONObject(0).optString("subject_name"));
                view.subjectField.setTag(view.attendanceArray.optJSONObject(0).optString("subject_id"));
                view.subjectField.setVisibility(View.VISIBLE);
            } else {
                view.subjectField.setTag("");
                view.subjectField.setVisibility(View.GONE);
            }

            String classTag = (String) view.classSpinner.getTag();
            if (view.getClassInfo() != null) {
                if (view.graphAdapter != null && view.graphAdapter.getFilter() != null) {
                    String filterText = classTag;
                    // The subject id is appended only when non-empty, so class "12" filters by
                    // "12" with no subjects and by "12,7" with subject "7".
                    if (view.subjectField.getTag() != null && !((String) view.subjectField.getTag()).equalsIgnoreCase("")) {
                        filterText += "," + view.subjectField.getTag();
                    }
                    view.graphAdapter.getFilter().filter(filterText.trim());
                }
            } else {
                view.loadAttendancePercentage("" + view.startDateField.getTag(), "" + view.endDateField.getTag());
            }
            if (view.initContexts() != null) {
                view.markAttendance(view.initContexts(), (String) view.classSpinner.getTag(), (String) view.subjectField.getTag());
            } else {
                Calendar calendar = Calendar.getInstance();
                // Calendar months count from 0, so after adding one month the sent value equals
                // the current month counted from 1. In March, MONTH goes from 2 to 3 and "3" is
                // sent, with the year read after the add.
                calendar.add(Calendar.MONTH, 1);
                view.loadSchedules("" + calendar.get(Calendar.MONTH), "" + calendar.get(Calendar.YEAR));
            }
        }

    }
}
