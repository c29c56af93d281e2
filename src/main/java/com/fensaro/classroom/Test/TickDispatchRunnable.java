/*
 * Pushes one timestamp to every view holder the adapter tracks, so all visible countdowns use the
 * same time. The loop holds the lock on the holders list, so other code synchronized on that list
 * cannot change it mid-loop.
 */
package com.fensaro.classroom.Test;

class TickDispatchRunnable implements Runnable {
    final TestDashboardFragment.TestAdapter broadcaster;

    TickDispatchRunnable(TestDashboardFragment.TestAdapter broadcaster) {
        this.broadcaster = broadcaster;
    }

    @Override
    public void run() {
        synchronized (this.broadcaster.holders) {
            long current = System.currentTimeMillis();
            for (final TestDashboardFragment.TestAdapter.TestViewHolder holder : broadcaster.holders) {
                holder.updateCountdown(current);
            }
        }
    }
}
