/*
 * Click handler that opens the date picker for the to-date field of the given HistoryAttendance
 * screen.
 */
package com.fensaro.calenderModule;

import android.view.View;

class HistoryParentClickListener implements View.OnClickListener {
    final HistoryAttendance attendance;

    HistoryParentClickListener(HistoryAttendance attendance) {
        this.attendance = attendance;
    }

    public void onClick(View view) {
        this.attendance.showDatePicker(this.attendance.toDateView);
    }
}
