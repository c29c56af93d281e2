/*
 * Posted task that starts the splash screen's own requestPermissions() flow when it runs.
 */
package com.fensaro.activityViews;

// Runnable that requests permissions
class SplashDelayedRunnable implements Runnable {
    final SplashScreenActivity activity;
    SplashDelayedRunnable(SplashScreenActivity act) {
        activity = act;
    }
    @Override
    public void run() {
        activity.requestPermissions();
    }
}
