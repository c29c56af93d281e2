package com.fensaro.transportation;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

/**
 * Turns the bus marker from its rotation at the start to the new heading, one frame per run; while
 * it turns, the screen starts no other turn.
 */
class MarkerRotator implements Runnable {

    private static final float DURATION_MS = 500f;
    private static final long FRAME_MS = 16;

    private final LiveTrackingActivity activity;
    private final long start;
    private final Interpolator interpolator;
    private final float toRotation;
    private final float startRotation;
    private final Handler handler;

    MarkerRotator(LiveTrackingActivity activity, long start, Interpolator interpolator, float toRotation,
                  float startRotation, Handler handler) {
        this.activity = activity;
        this.start = start;
        this.interpolator = interpolator;
        this.toRotation = toRotation;
        this.startRotation = startRotation;
        this.handler = handler;
    }

    @Override
    public void run() {
        activity.isRotating = true;
        float t = interpolator.getInterpolation(Math.min(1f, (SystemClock.uptimeMillis() - start) / DURATION_MS));
        activity.busMarker.setRotation(t * toRotation + (1 - t) * startRotation);
        if (t < 1f) {
            handler.postDelayed(this, FRAME_MS);
        } else {
            activity.isRotating = false;
        }
    }
}
