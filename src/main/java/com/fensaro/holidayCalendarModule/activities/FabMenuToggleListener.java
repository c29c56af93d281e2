/*
 * Locks or unlocks the calendar content and app bar as the floating action menu opens or closes.
 * After a one-second delay it then hides or shows the action bar through DelayedCollapseRunnable
 * or DelayedExpandRunnable.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.os.Handler;

import com.github.clans.fab.FloatingActionMenu;

class FabMenuToggleListener implements FloatingActionMenu.OnMenuToggleListener {
    final HolidayCalenderActivity activity;

    FabMenuToggleListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuToggle(boolean opened) {
        if (opened) {
            com.fensaro.Utils.AppUtils.setViewEnabled(activity.nestedInclude, false);
            com.fensaro.Utils.AppUtils.setViewEnabled(activity.appBar, false);

            // Delay is 1000 ms; new Handler() binds to the calling thread's looper, so the
            // runnable later runs on the thread that delivered the toggle.
            new Handler().postDelayed(new DelayedCollapseRunnable(this), 1000);

        } else {
            com.fensaro.Utils.AppUtils.setViewEnabled(activity.nestedInclude, true);
            com.fensaro.Utils.AppUtils.setViewEnabled(activity.appBar, true);
            new Handler().postDelayed(new DelayedExpandRunnable(this), 1000);
        }
    }
}
