/*
 * Waits one second on whatever thread runs it, then posts a VisibilityToggleRunnable through the
 * handler, so the view change runs on that handler's thread.
 */
package com.fensaro.activity;

import android.os.Handler;

class DelayedPostRunnable implements Runnable {
    final WishingOccasionActivity activity;
    final Handler handler;

    DelayedPostRunnable(WishingOccasionActivity wishingOccasionActivity, Handler handler) {
        this.activity = wishingOccasionActivity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (Exception ignored) {
        }
        this.handler.post(new VisibilityToggleRunnable(this));
    }
}
