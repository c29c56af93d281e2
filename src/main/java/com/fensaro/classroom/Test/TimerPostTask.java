/*
 * Timer task that relays each tick to the adapter's handler.
 */
package com.fensaro.classroom.Test;

import java.util.TimerTask;

class TimerPostTask extends TimerTask {
    final TestDashboardFragment.TestAdapter owner;

    TimerPostTask(TestDashboardFragment.TestAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Posting runs the refresh on the handler's thread, not the timer's.
        owner.handler.post(owner.refreshTask);
    }
}
