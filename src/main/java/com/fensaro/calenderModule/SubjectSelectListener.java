/*
 * Click handler for one row of the subject list dialog. It copies the subject's name and id into
 * the subject field, fills an empty end date from the field's tag, and closes the dialog. It then
 * filters the graph by class and subject and asks the view to mark attendance for the class tag
 * and subject id.
 */
package com.fensaro.calenderModule;

import android.view.View;

import org.json.JSONObject;

class SubjectSelectListener implements View.OnClickListener {
    final AttendenceView.SubjectListAdapter holder;
    final JSONObject subject;

    SubjectSelectListener(AttendenceView.SubjectListAdapter holder, JSONObject subject) {
        this.holder = holder;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        holder.attendanceView.subjectField.setText(subject.optString("subject_name"));
        holder.attendanceView.subjectField.setTag(subject.optString("subject_id"));
        if (holder.attendanceView.endDateField.getText().toString().equalsIgnoreCase("")) {
            // The tag holds the default end-date text that is used when the user left the field
            // empty.
            holder.attendanceView.endDateField.setText((String) holder.attendanceView.endDateField.getTag());
        }
        holder.attendanceView.subjectDialog.dismiss();
        if (holder.attendanceView.graphAdapter != null && holder.attendanceView.graphAdapter.getFilter() != null) {
            // The filter text is the class tag and the subject id joined by a comma, so class "12"
            // and subject "7" give "12,7".
            holder.attendanceView.graphAdapter.getFilter().filter(holder.attendanceView.classSpinner.getTag() + "," + holder.attendanceView.subjectField.getTag());
        }
        holder.attendanceView.markAttendance(holder.attendanceView.initContexts(), (String) holder.attendanceView.classSpinner.getTag(), (String) holder.attendanceView.subjectField.getTag());
    }
}
