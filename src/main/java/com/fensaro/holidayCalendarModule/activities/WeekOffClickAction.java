/*
 * Click hook from the week-off screen's view binding. ButterKnife's DebouncingOnClickListener
 * filters rapid repeated clicks and then calls doClick, which passes the view to the activity's
 * onViewClicked.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WeekOffClickAction extends DebouncingOnClickListener {
    WeekOffClickAction(HolidayCalenderCreateWeekOffActivity_ViewBinding binding, HolidayCalenderCreateWeekOffActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }

    final HolidayCalenderCreateWeekOffActivity_ViewBinding binding;
    final HolidayCalenderCreateWeekOffActivity activity;
}
