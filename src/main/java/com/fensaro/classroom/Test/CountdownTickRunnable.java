/*
 * Passes the current clock time and the fixed target date, both in milliseconds, to the fragment,
 * so each run recomputes the countdown from a fresh time.
 */
package com.fensaro.classroom.Test;

import java.util.Date;

class CountdownTickRunnable implements Runnable {
    final TestFragment fragment;
    final Date date;

    CountdownTickRunnable(TestFragment fragment, Date date) {
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public void run() {
        fragment.updateCountdown(System.currentTimeMillis(), date.getTime());
    }
}
