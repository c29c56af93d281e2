package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks to activity.onViewClicked with the clicked view.
 */
class CreateHolidayClickAction extends b_2 {
    final HolidayCalenderCreateActivity_ViewBinding binding;
    final HolidayCalenderCreateActivity activity;

    CreateHolidayClickAction(HolidayCalenderCreateActivity_ViewBinding binding, HolidayCalenderCreateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        this.activity.onViewClicked(view);
    }
}
