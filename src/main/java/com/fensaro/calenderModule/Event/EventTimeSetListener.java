/*
 * Time picker callback that passes the chosen hour of day (0 to 23) and minute straight to
 * AddEvent.setTimeFromPicker, which does all the work.
 */
package com.fensaro.calenderModule.Event;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class EventTimeSetListener implements TimePickerDialog.OnTimeSetListener {
        final AddEvent activity;

        EventTimeSetListener(AddEvent activityObj) {
            this.activity = activityObj;
        }

        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
            activity.setTimeFromPicker(hour, minute);
        }
    }
