/*
 * On click, opens the week-off creation screen using the calendar screen's context, then closes
 * the create-holiday floating menu.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.Intent;
import android.view.View;

class CreateWeekOffClickListener implements View.OnClickListener {
    final HolidayCalenderActivity activity;

    CreateWeekOffClickListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.context, HolidayCalenderCreateWeekOffActivity.class));
        this.activity.fabCreateHoliday.close(true);
    }
}
