package com.fensaro.activityViews;

// Runnable that stops video playback
class SplashStartRunnable implements Runnable {
    final SplashScreenActivity activity;
    SplashStartRunnable(SplashScreenActivity act) {
        activity = act;
    }
    /**
     * Holds a strong reference to the activity until it has run.
     */
    @Override
    public void run() {
        activity.stopVideo(); // Stop video playback
    }
}
