/*
 * Once an animation ends, scrolls the calendar activity's nestedScrollView to lytExpandTextStaff
 * through its static scrollToView.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class StaffTextExpandFinishCallback implements AnimationUtils2.AnimationListener {
    final HolidayCalenderActivity activity;

    StaffTextExpandFinishCallback(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // This is HolidayCalenderActivity's helper, not the week-off screen's scrollIntoView.
        HolidayCalenderActivity.scrollToView(activity.nestedScrollView, activity.lytExpandTextStaff);
    }
}
