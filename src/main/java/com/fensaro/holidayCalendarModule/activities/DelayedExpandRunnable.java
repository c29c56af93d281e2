/*
 * Shows the holiday calendar's action bar when run; FabMenuToggleListener posts it one second
 * after the FAB menu closes.
 */
package com.fensaro.holidayCalendarModule.activities;

class DelayedExpandRunnable implements Runnable {
    final FabMenuToggleListener toggleListener;

    DelayedExpandRunnable(FabMenuToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void run() {
        toggleListener.activity.getSupportActionBar().show();
    }
}
