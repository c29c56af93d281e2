/*
 * Runs after an AnimationUtils2 animation ends and calls the week-off activity's static
 * scrollIntoView to scroll the given NestedScrollView until the given layout is in view.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class ClassTextExpandFinishCallback implements AnimationUtils2.AnimationListener {
    final HolidayCalenderCreateWeekOffActivity activity;
    /**
     * The scroll view and layout are passed in rather than read from the activity, so one instance
     * can target any scroll view and section.
     */
    final NestedScrollView scrollView;
    final LinearLayout layout;

    ClassTextExpandFinishCallback(HolidayCalenderCreateWeekOffActivity activity, NestedScrollView scrollView, LinearLayout layout) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.layout = layout;
    }

    @Override
    public void onFinish() {
        HolidayCalenderCreateWeekOffActivity.scrollIntoView(scrollView, (View) layout);
    }
}
