/*
 * After an animation finishes, scrolls nestedScrollViewDayFrequency so
 * lytExpandTextSelectDayFrequency comes into view, through the week-off activity's static
 * scrollIntoView.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class DayFrequencyExpandFinishCallback implements AnimationUtils2.AnimationListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    DayFrequencyExpandFinishCallback(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Targets the day-frequency scroll view, not the nestedScrollView used by the class and
        // staff callbacks.
        HolidayCalenderCreateWeekOffActivity.scrollIntoView(activity.nestedScrollViewDayFrequency, (View) activity.lytExpandTextSelectDayFrequency);
    }
}
