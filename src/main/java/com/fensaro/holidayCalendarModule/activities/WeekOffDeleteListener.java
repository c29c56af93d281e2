/*
 * Confirms deletion of a week-off entry from the calendar screen's dialog. It sends the captured
 * week-off, position and menu-action value to deleteHoliday.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.DialogInterface;

import com.fensaro.model.HolidayDataModel;

class WeekOffDeleteListener implements DialogInterface.OnClickListener {
    final HolidayCalenderActivity activity;
    final HolidayDataModel.WeekoffDataBean weekOff;
    final int position;
    final int menuAction;

    WeekOffDeleteListener(HolidayCalenderActivity activity, HolidayDataModel.WeekoffDataBean weekOff, int position, int menuAction) {
        this.activity = activity;
        this.weekOff = weekOff;
        this.position = position;
        this.menuAction = menuAction;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The holiday argument is null, so deleteHoliday receives only the week-off bean.
        activity.deleteHoliday(null, weekOff, position, menuAction);
    }
}
