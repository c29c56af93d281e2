/*
 * Click handler in the department dialog that resets HistoryAttendance to all departments, reloads
 * from the first page and closes the dialog.
 */
package com.fensaro.calenderModule;

import android.view.View;

import com.school365.csi.R;

class HistoryAttendanceClickListener implements View.OnClickListener {
    final HistoryAttendance attendance;

    HistoryAttendanceClickListener(HistoryAttendance attendance) {
        this.attendance = attendance;
    }

    @Override
    public void onClick(View v) {
        // The tag and the label are reset together so that the filter view's text and its tag
        // agree.
        attendance.departmentFilter.setTag("0");
        attendance.departmentFilter.setText(attendance.getString(R.string.all_departments));
        attendance.pageNumber = 1;
        // The date range comes from the tags of the from and to date views; pageNumber is set to 1
        // first so the fetch starts at the first page.
        attendance.fetchAttendanceList((String) attendance.fromDateView.getTag(), (String) attendance.toDateView.getTag(), false);
        attendance.departmentDialog.dismiss();
    }
}
