/*
 * Self-rescheduling stopwatch tick for QuizQuestionFragment. It adds the time since startTime to
 * the earlier elapsedTime, formats the sum as hh:mm:ss into testDuration and shows it in
 * timerText.
 */
package com.fensaro.classroom.Test;

import android.os.SystemClock;

class StopwatchRunnable implements Runnable {
    final QuizQuestionFragment host;

    StopwatchRunnable(QuizQuestionFragment quizQuestionFragment) {
        this.host = quizQuestionFragment;
    }

    public void run() {
        this.host.lastSyncTime = SystemClock.uptimeMillis() - this.host.startTime;
        QuizQuestionFragment quizQuestionFragment = this.host;
        quizQuestionFragment.lastTickTime = quizQuestionFragment.elapsedTime + this.host.lastSyncTime;
        long tickTime = quizQuestionFragment.lastTickTime;
        // Example: 3,725,000 ms gives 5 seconds, 2 minutes and 1 hour, shown as "01:02:05"; hours
        // wrap at 24, so 25 hours reads "01".
        int seconds = (int) (tickTime / 1000) % 60;
        int minutes = (int) (tickTime / 60000 % 60);
        quizQuestionFragment.testDuration = String.format("%02d", new Object[]{Integer.valueOf((int) (tickTime / 3600000 % 24))}) + ":" + String.format("%02d", new Object[]{Integer.valueOf(minutes)}) + ":" + String.format("%02d", new Object[]{Integer.valueOf(seconds)});
        this.host.timerText.setText("Elapsed Time : " + this.host.testDuration);
        // Ticks once a second until it is removed (a re-post with no delay kept the main thread busy).
        this.host.handler.postDelayed(this, 1000);
    }
}
