/*
 * Applies a department picked in the history dialog. Its name and id go into the filter field,
 * paging restarts at 1 and subject mode follows whether the department has subjects. The list then
 * reloads for the current range and the dialog closes.
 */
package com.fensaro.calenderModule;

import android.view.View;

class HistoryClassClickListener implements View.OnClickListener {
	final HistoryAttendance.ClassListAdapter adapter;
	final int position;

	HistoryClassClickListener(HistoryAttendance.ClassListAdapter classListAdapter, int i) {
		adapter = classListAdapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		adapter.outer.departmentFilter.setText((adapter.items.get(position)).getName());
		adapter.outer.departmentFilter.setTag("" + (adapter.items.get(position)).getId());
		adapter.outer.departmentFilter.getTag().toString();
		adapter.outer.pageNumber = 1;
		if (adapter.items.get(position).getSubjects().size() == 0) {
			adapter.outer.isSubjectMode = false;
		} else {
			adapter.outer.isSubjectMode = true;
		}
		adapter.outer.fetchAttendanceList((String) adapter.outer.fromDateView.getTag(), (String) adapter.outer.toDateView.getTag(), false);
		adapter.outer.departmentDialog.dismiss();
	}
}
