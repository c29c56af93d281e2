/*
 * On click, hides the soft keyboard for the create-holiday screen and then opens its end-date
 * picker.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class CreateHolidaySubmitClickListener implements View.OnClickListener {
    final HolidayCalenderCreateActivity activity;

    CreateHolidaySubmitClickListener(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The keyboard goes first so it is not left over the picker dialog.
        com.fensaro.Utils.AppUtils.hideKeyboard(activity.activity);
        activity.showEndDatePicker();

    }
}
