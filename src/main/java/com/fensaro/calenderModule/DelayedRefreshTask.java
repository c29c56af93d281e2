/*
 * Runnable that, when run, dismisses the progress indicator of the activity reached through its
 * owner's owner.
 */
package com.fensaro.calenderModule;

class DelayedRefreshTask implements Runnable {
    final com.fensaro.calenderModule.AttendanceToggleRunnable owner;

    DelayedRefreshTask(com.fensaro.calenderModule.AttendanceToggleRunnable owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.owner.activity.dismissProgress();
    }
}
