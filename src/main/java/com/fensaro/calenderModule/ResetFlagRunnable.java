/*
 * When run, clears CalendarActivity's backPressedOnce flag so the next back press is treated as
 * the first one again.
 */
package com.fensaro.calenderModule;

class ResetFlagRunnable implements Runnable {
    final CalendarActivity activity;

    ResetFlagRunnable(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
