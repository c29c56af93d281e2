/*
 * Date picker callback that writes the picked date into AddEvent's shared calendar, then shows it
 * in dateField.
 */
package com.fensaro.calenderModule.Event;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class EventDateSetListener implements DatePickerDialog.OnDateSetListener {
        final AddEvent activity;

        EventDateSetListener(AddEvent activityObj) {
            this.activity = activityObj;
        }

        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            activity.calendar.set(Calendar.YEAR, year);
            // DatePicker gives a zero-based month, the same base Calendar.MONTH uses, so it is
            // stored unchanged.
            activity.calendar.set(Calendar.MONTH, month);
            activity.calendar.set(Calendar.DAY_OF_MONTH, day);
            // The tag keeps the date in the storage format, while the text shows the display
            // format.
            activity.dateField.setTag(AddEvent.dateFormat.format(activity.calendar.getTime()));
            activity.dateField.setText(activity.displayDateFormat.format(activity.calendar.getTime()));
        }
    }
