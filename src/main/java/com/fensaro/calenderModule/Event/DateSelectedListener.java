/*
 * Date-time picker callback that saves the event right after a pick, using the chosen time in
 * whole seconds as the event id.
 */
package com.fensaro.calenderModule.Event;

import java.util.Calendar;

class DateSelectedListener implements com.jzxiang.pickerview.listener.OnDateSetListener {
        final AddEvent activity;

        DateSelectedListener(AddEvent activityObj) {
            this.activity = activityObj;
        }

        public void onDateSet(com.jzxiang.pickerview.TimePickerDialog dialog, long datetime) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(datetime);
            activity.pickerDateFormat.format(calendar.getTime());
            // Integer division drops the milliseconds, e.g. 1234567 ms becomes "1234".
            String eventId = (datetime / 1000) + "";
            // The "check" intent extra, false when absent, is passed as saveEvent's third
            // argument.
            activity.saveEvent(true, eventId, this.activity.getIntent().getBooleanExtra("check", false));
        }
    }
