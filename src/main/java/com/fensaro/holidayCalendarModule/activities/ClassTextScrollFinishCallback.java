/*
 * Once an animation finishes, scrolls the week-off activity's nestedScrollView to bring
 * lytExpandTextClass into view.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class ClassTextScrollFinishCallback implements AnimationUtils2.AnimationListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    ClassTextScrollFinishCallback(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The fields are read when onFinish runs, not when the callback is built, so the views
        // current at that moment are used.
        HolidayCalenderCreateWeekOffActivity.scrollIntoView(activity.nestedScrollView, (View) activity.lytExpandTextClass);
    }
}
