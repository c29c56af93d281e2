/*
 * Click listener that calls the create activity's toggleStaffSection with its btToggleTextStaff
 * view, whichever view was actually clicked.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

    class RemindLaterClickListener implements View.OnClickListener {
        final HolidayCalenderCreateActivity activity;

        RemindLaterClickListener(HolidayCalenderCreateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.toggleStaffSection(this.activity.btToggleTextStaff);
        }
    }
