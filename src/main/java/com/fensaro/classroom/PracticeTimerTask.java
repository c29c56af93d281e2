/*
 * Self-rescheduling tick that turns elapsed practice time, held in static PracticeDrawerActivity
 * fields, into a minutes:seconds label. startTime, lastPauseMillis, timerText and timerHandler
 * must be set before it first runs.
 */
package com.fensaro.classroom;

import android.os.SystemClock;

final class PracticeTimerTask implements Runnable {
    PracticeTimerTask() {
    }

    public final void run() {
        PracticeDrawerActivity.accumulatedMillis = SystemClock.uptimeMillis() - PracticeDrawerActivity.startTime;
        PracticeDrawerActivity.elapsedMillis = PracticeDrawerActivity.lastPauseMillis + PracticeDrawerActivity.accumulatedMillis;
        // Example: 125,400 ms elapsed gives rightCount 2, wrongCount 5 and reviewCount 400, shown
        // as "2:05"; minutes never wrap, so 75 minutes shows "75:00".
        PracticeDrawerActivity.wrongCount = (int) (PracticeDrawerActivity.elapsedMillis / 1000);
        PracticeDrawerActivity.rightCount = PracticeDrawerActivity.wrongCount / 60;
        PracticeDrawerActivity.wrongCount %= 60;
        PracticeDrawerActivity.reviewCount = (int) (PracticeDrawerActivity.elapsedMillis % 1000);
        PracticeDrawerActivity.timerText.setText(PracticeDrawerActivity.rightCount + ":" + String.format("%02d", new Object[]{Integer.valueOf(PracticeDrawerActivity.wrongCount)}));
        // Ticks once a second until it is removed (a re-post with no delay kept the main thread busy).
        PracticeDrawerActivity.timerHandler.postDelayed(this, 1000);
    }
}
