/*
 * Click handler that opens the date picker for the from-date field of the given HistoryAttendance
 * screen.
 */
package com.fensaro.calenderModule;

import android.view.View;

class HistoryChildClickListener implements View.OnClickListener {
    final HistoryAttendance attendance;

    HistoryChildClickListener(HistoryAttendance attendance) {
        this.attendance = attendance;
    }

    public void onClick(View view) {
        this.attendance.showDatePicker(this.attendance.fromDateView);
    }
}
