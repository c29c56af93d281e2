/*
 * Applies a class picked from the attendance dialog list. The class name and id go into the class
 * field's text and tag, then onClassPicked and onClassSelected run in that order, and the shared
 * static dialog closes.
 */
package com.fensaro.calenderModule;

import android.view.View;

class AttendanceSubjectClickListener implements View.OnClickListener {
	final AttendanceActivity.AttendanceSelectAdapter adapter;
	final int position;

	AttendanceSubjectClickListener(AttendanceActivity.AttendanceSelectAdapter attendanceSelectAdapter, int i) {
		adapter = attendanceSelectAdapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		adapter.outer.classView.setText((adapter.classItems.get(position)).getName());
		adapter.outer.classView.setTag(adapter.classItems.get(position).getId());
		AttendanceActivity.onClassPicked(adapter.outer, adapter.classItems.get(position));
		adapter.outer.onClassSelected();
		AttendanceActivity.dialog.dismiss();
	}
}
