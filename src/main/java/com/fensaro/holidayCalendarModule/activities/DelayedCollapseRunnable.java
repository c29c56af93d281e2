/*
 * Hides the holiday calendar's action bar when run; FabMenuToggleListener posts it one second
 * after the FAB menu opens.
 */
package com.fensaro.holidayCalendarModule.activities;

class DelayedCollapseRunnable implements Runnable {
    final FabMenuToggleListener toggleListener;

    DelayedCollapseRunnable(FabMenuToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void run() {
        toggleListener.activity.getSupportActionBar().hide();
    }
}
