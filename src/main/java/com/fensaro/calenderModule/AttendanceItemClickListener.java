/*
 * Handles a tap on one department row in the selection dialog. It shows the department's name and
 * id on the activity's department view, stores the department as the current selection, applies it
 * to the activity and closes the shared dialog.
 */
package com.fensaro.calenderModule;

import android.view.View;

class AttendanceItemClickListener implements View.OnClickListener {
    final AttendanceActivity.AttendanceSelectAdapter adapter;
    final int position;

    AttendanceItemClickListener(AttendanceActivity.AttendanceSelectAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.departmentView.setText(this.adapter.departments.get(this.position).getName());
        // The tag holds the department id as a boxed Integer, which callers can read back from the
        // view.
        this.adapter.activity.departmentView.setTag(Integer.valueOf(this.adapter.departments.get(this.position).getId()));

        this.adapter.activity.departmentView.getTag().toString();
        this.adapter.activity.selectedDepartment = this.adapter.departments.get(this.position);
        AttendanceActivity.applyDepartment(this.adapter.activity, this.adapter.departments.get(this.position));
        // dialog is a static field on AttendanceActivity, so this closes whichever dialog was
        // stored there last.
        AttendanceActivity.dialog.dismiss();
    }
}
