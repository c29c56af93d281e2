/*
 * Second half of the DelayedPostRunnable step. It flips the activity's wish title between visible
 * and invisible, then calls the activity's startWorker.
 */
package com.fensaro.activity;

import android.view.View;

class VisibilityToggleRunnable implements Runnable {
    final DelayedPostRunnable delayedTask;

    VisibilityToggleRunnable(DelayedPostRunnable delayedPostRunnable) {
        this.delayedTask = delayedPostRunnable;
    }

    @Override
    public void run() {
        if (this.delayedTask.activity.wishTitleView.getVisibility() == View.VISIBLE) {
            this.delayedTask.activity.wishTitleView.setVisibility(View.INVISIBLE);
        } else {
            this.delayedTask.activity.wishTitleView.setVisibility(View.VISIBLE);
        }
        this.delayedTask.activity.startWorker();
    }
}
