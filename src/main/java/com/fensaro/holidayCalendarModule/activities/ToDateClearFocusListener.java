/*
 * When its view gains focus, clears the end-date field and opens the start-date picker, so the
 * range is picked again from its start; every focus change also hides the keyboard.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class ToDateClearFocusListener implements View.OnFocusChangeListener {
    final HolidayCalenderCreateActivity activity;

    ToDateClearFocusListener(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        AppUtils.hideKeyboard(this.activity.activity);
        if (hasFocus) {
            AppUtils.hideKeyboard(this.activity.activity);
            this.activity.edtHolidayToDate.getEditText().setText("");
            this.activity.showStartDatePicker();
        }

    }
}
