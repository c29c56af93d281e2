/*
 * Waits for an AnimationUtils2 animation to finish, then uses the static scrollToView to scroll
 * scrollView until layout is in view. Scrolling at the end lets the target be placed at its
 * expanded size.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

/** 捲動至當前區段，用以呈現展開後的醒目UI */
class ScrollAfterExpandListener implements AnimationUtils2.AnimationListener {
    ScrollAfterExpandListener(HolidayCalenderCreateActivity activity, NestedScrollView scrollView, LinearLayout layout) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.layout = layout;
    }

    public void onFinish() {
        HolidayCalenderCreateActivity.scrollToView(this.scrollView, this.layout);
    }

    final HolidayCalenderCreateActivity activity;
    final NestedScrollView scrollView;
    final LinearLayout layout;
}
