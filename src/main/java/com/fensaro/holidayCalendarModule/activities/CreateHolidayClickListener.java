/*
 * Launches HolidayCalenderCreateActivity using the activity's context, then closes
 * fabCreateHoliday so it does not stay open behind the new screen.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.Intent;
import android.view.View;

/** 開啟新增假日畫面 */
class CreateHolidayClickListener implements View.OnClickListener {
    CreateHolidayClickListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.context, HolidayCalenderCreateActivity.class));
        this.activity.fabCreateHoliday.close(true);
    }

    final HolidayCalenderActivity activity;
}
