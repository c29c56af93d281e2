/*
 * Hides the keyboard on every focus change of its view and, when focus is gained, opens the
 * end-date picker.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class ToDateFocusListener implements View.OnFocusChangeListener {
    final HolidayCalenderCreateActivity activity;

    ToDateFocusListener(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        AppUtils.hideKeyboard(this.activity.activity);
        if (hasFocus) {
            this.activity.showEndDatePicker();
        }

    }
}
