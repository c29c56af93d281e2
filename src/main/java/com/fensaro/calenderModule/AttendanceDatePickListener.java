/*
 * Handles a date chosen in the picker. It moves the activity's shared calendar to the picked
 * moment and writes that moment three ways: display text on the date view, the API format as the
 * view's tag, and the selected-date string. It then clears the class field and reloads attendance
 * for the new date.
 */
package com.fensaro.calenderModule;

import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.TimePickerDialog;

class AttendanceDatePickListener implements OnDateSetListener {
    final AttendanceActivity activity;

    AttendanceDatePickListener(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(TimePickerDialog builder, long extra) {
        // extra is read as epoch milliseconds, because setTimeInMillis takes that unit.
        activity.calendar.setTimeInMillis(extra);
        activity.dateView.setText(activity.displayFormat.format(activity.calendar.getTime()));
        activity.dateView.setTag(activity.apiDateFormat.format(activity.calendar.getTime()));
        activity.selectedDate = activity.dateFormat.format(activity.calendar.getTime());
        activity.classText.setText("");
        activity.classText.setTag(null);
        activity.loadAttendanceForDate(activity.selectedDate);
    }
}
