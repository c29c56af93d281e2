/*
 * Debounced click handler for the create screen that hands the clicked view to the activity's
 * onViewClicked, which decides what to do from the view it receives.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateHolidayClickAction extends DebouncingOnClickListener {
    final HolidayCalenderCreateActivity_ViewBinding binding;
    final HolidayCalenderCreateActivity activity;

    CreateHolidayClickAction(HolidayCalenderCreateActivity_ViewBinding binding, HolidayCalenderCreateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
