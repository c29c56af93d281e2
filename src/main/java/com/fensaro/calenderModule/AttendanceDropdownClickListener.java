/*
 * Applies a choice from the attendance dropdown list. The chosen item's label becomes the text of
 * the outer dropdown field and its value goes into that field's tag, then the shared static dialog
 * closes.
 */
package com.fensaro.calenderModule;

import android.view.View;

class AttendanceDropdownClickListener implements View.OnClickListener {
	final AttendanceActivity.AttendanceSelectAdapter adapter;
	final int position;

	AttendanceDropdownClickListener(AttendanceActivity.AttendanceSelectAdapter attendanceSelectAdapter, int i) {
		adapter = attendanceSelectAdapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		adapter.outer.dropdownView.setText((adapter.dropdownItems.get(position)).getLabel());
		adapter.outer.dropdownView.setTag((adapter.dropdownItems.get(position)).getValue());
		AttendanceActivity.dialog.dismiss();
	}
}
