/*
 * On click, hides the keyboard, empties the end-date field and reopens the start-date picker, so a
 * date range is always picked again from its start.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class ClearToDateClickListener implements View.OnClickListener {
    final HolidayCalenderCreateActivity activity;

    ClearToDateClickListener(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(this.activity.activity);
        this.activity.edtHolidayToDate.getEditText().setText("");
        this.activity.showStartDatePicker();
    }
}
