/*
 * When an expand animation ends, scrolls the week-off activity's nestedScrollView so the staff
 * section lytExpandTextStaff is visible.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class CreateStaffTextExpandFinishCallback implements AnimationUtils2.AnimationListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    CreateStaffTextExpandFinishCallback(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Uses the same static scrollIntoView helper as the class and select-day callbacks.
        HolidayCalenderCreateWeekOffActivity.scrollIntoView(activity.nestedScrollView, (View) activity.lytExpandTextStaff);
    }
}
