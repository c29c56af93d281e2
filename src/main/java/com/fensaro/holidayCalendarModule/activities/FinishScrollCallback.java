/*
 * Listens for the end of an AnimationUtils2 animation and then scrolls the create activity's
 * nestedScrollView toward lytExpandTextStaff through the activity's static scrollToView helper.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

    class FinishScrollCallback implements AnimationUtils2.AnimationListener {
        final HolidayCalenderCreateActivity activity;

        FinishScrollCallback(HolidayCalenderCreateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFinish() {
            HolidayCalenderCreateActivity.scrollToView(this.activity.nestedScrollView, (View) this.activity.lytExpandTextStaff);
        }
    }
