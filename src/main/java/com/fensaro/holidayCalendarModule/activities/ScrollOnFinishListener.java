/*
 * Animation callback on the general create screen. When the animation finishes, it scrolls
 * nestedScrollView to the lytExpandTextClass layout through the screen's static scrollToView
 * helper.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class ScrollOnFinishListener implements AnimationUtils2.AnimationListener {
    final HolidayCalenderCreateActivity activity;

    ScrollOnFinishListener(HolidayCalenderCreateActivity holidayCalenderCreateActivity) {
        this.activity = holidayCalenderCreateActivity;
    }

    @Override
    public void onFinish() {
        HolidayCalenderCreateActivity.scrollToView(activity.nestedScrollView, activity.lytExpandTextClass);
    }
}
