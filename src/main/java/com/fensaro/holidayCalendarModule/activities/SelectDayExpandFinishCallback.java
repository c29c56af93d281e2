/*
 * After an animation ends, scrolls nestedScrollViewDayFrequency so the select-day section
 * lytExpandTextSelectDay is in view, through the static scrollIntoView.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class SelectDayExpandFinishCallback implements AnimationUtils2.AnimationListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    SelectDayExpandFinishCallback(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Targets the same scroll view as DayFrequencyExpandFinishCallback, not the main
        // nestedScrollView.
        HolidayCalenderCreateWeekOffActivity.scrollIntoView(activity.nestedScrollViewDayFrequency, (View) activity.lytExpandTextSelectDay);
    }
}
