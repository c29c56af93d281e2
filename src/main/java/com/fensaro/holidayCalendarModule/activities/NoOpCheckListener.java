/*
 * Setting this on a checkbox replaces its previous listener, so later checks and unchecks run no
 * selection logic.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.widget.CompoundButton;

/** 勾選狀態改變時不做任何處理 */
class NoOpCheckListener implements CompoundButton.OnCheckedChangeListener {
    NoOpCheckListener(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    }

    final HolidayCalenderCreateActivity activity;
}
