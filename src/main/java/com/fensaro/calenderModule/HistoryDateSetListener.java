/*
 * Handles a date chosen for the history attendance screen, for either the from field or the to
 * field. The shared calendar is set to the chosen day, and the field shows it in the short format.
 * The display format is kept under the ic_user tag key and the API format on the matching date
 * view's plain tag. Choosing a from date clears the to date. Choosing a to date resets paging and
 * loads the list, but only while the shared one-element flag array is true.
 */
package com.fensaro.calenderModule;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.school365.csi.R;

import java.util.Calendar;

class HistoryDateSetListener implements DatePickerDialog.OnDateSetListener {
    final HistoryAttendance attendance;
    final EditText textField;
    final Boolean[] dateSetFlags;

    HistoryDateSetListener(HistoryAttendance attendance, EditText textField, Boolean[] dateSetFlags) {
        this.attendance = attendance;
        this.textField = textField;
        this.dateSetFlags = dateSetFlags;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // The month arrives
        // zero-based, so the third month is 2 and is written unpadded as "-3-".
        this.attendance.calendar.set(Calendar.YEAR, year);
        this.attendance.calendar.set(Calendar.MONTH, month);
        this.attendance.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if(this.textField.getId() == R.id.etHistoryFromDate) {
            // Stores an unpadded year-month-day string, for example month index 2 and day 5 giving
            // "-3-5".
            this.textField.setTag(year + "-" + (month + 1) + "-" + dayOfMonth);
            this.textField.setText(this.attendance.shortDateFormat.format(this.attendance.calendar.getTime()));
            this.textField.setTag(R.drawable.ic_user, this.attendance.displayDateFormat.format(this.attendance.calendar.getTime()));
            this.attendance.fromDateView.setTag(this.attendance.apiDateFormat.format(this.attendance.calendar.getTime()));
            // Clearing the to date means the user must pick a new end date after changing the
            // start.
            this.attendance.toDateView.setText("");
        } else {
            // The to date is sent to the fetch in this unpadded form, while the from date comes
            // from fromDateView's API-formatted tag.
            String toDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            this.textField.setText(this.attendance.shortDateFormat.format(this.attendance.calendar.getTime()));
            this.textField.setTag(R.drawable.ic_user, this.attendance.displayDateFormat.format(this.attendance.calendar.getTime()));
            this.attendance.toDateView.setTag(this.attendance.apiDateFormat.format(this.attendance.calendar.getTime()));
            // dateSetFlags is a one-element array shared with whoever created this listener. It
            // acts as a one-shot gate: the list is loaded once, the flag is set to false, and
            // later to-date picks fetch nothing until the flag is set true again.
            if(this.dateSetFlags[0].booleanValue()) {
                // Resetting to page 1 makes the new date range load from its first page.
                this.attendance.pageNumber = 1;
                this.attendance.fetchAttendanceList((String)this.attendance.fromDateView.getTag(), toDate, false);
                this.dateSetFlags[0] = Boolean.valueOf(false);
            }
        }

    }
}
