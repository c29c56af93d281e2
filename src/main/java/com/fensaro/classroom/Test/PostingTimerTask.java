/*
 * Bridges a java.util.Timer thread to the fragment's handler, so the wrapped runnable runs on the
 * handler's thread rather than on the timer thread.
 */
package com.fensaro.classroom.Test;

import java.util.TimerTask;

class PostingTimerTask extends TimerTask {
    final TestFragment fragment;
    final Runnable task;

    PostingTimerTask(TestFragment fragment, Runnable task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void run() {
        this.fragment.handler.post(this.task);
    }
}
