/*
 * Handles a tap on one attendance type row in the selection dialog. It writes the chosen name and
 * rank label to the attendance type view, reloads the currently selected department, refreshes the
 * list and closes the shared dialog.
 */
package com.fensaro.calenderModule;

import android.view.View;

class AttendanceTypeClickListener implements View.OnClickListener {
    final AttendanceActivity.AttendanceSelectAdapter adapter;
    final int position;

    AttendanceTypeClickListener(AttendanceActivity.AttendanceSelectAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.attendanceTypeView.setText(this.adapter.students.get(this.position).getName());
        this.adapter.activity.attendanceTypeView.setTag(Integer.valueOf(this.adapter.students.get(this.position).getRankLabel()));

        // The reload uses selectedDepartment as it stands, so it should already have been set by a
        // department choice before this runs.
        AttendanceActivity.reloadDepartment(this.adapter.activity, this.adapter.activity.selectedDepartment);
        this.adapter.activity.refreshList();
        AttendanceActivity.dialog.dismiss();
    }
}
