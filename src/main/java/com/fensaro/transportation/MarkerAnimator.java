/*
 * Each run places busMarker at an eased point between activity.previousBusLatLng and the tracked
 * position, then reposts itself on the handler until one second has passed. On the last frame it
 * has LiveTrackingActivity.rotateBusMarker turn the marker to the bearing of the move, unless the
 * position is unchanged. It also animates the camera when followBus is set. The activity's fields
 * are read on every frame, so changing them mid-move takes effect at the next frame.
 */
package com.fensaro.transportation;

import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.fensaro.model.VehicleLiveTracking;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Moves the bus marker from its previous position to the reported one, one frame per run, then
 * turns it to the direction of travel and, while the bus is followed, centres the map on it.
 */
class MarkerAnimator implements Runnable {

    private static final float DURATION_MS = 1000f;
    private static final long FRAME_MS = 16;

    private final LiveTrackingActivity activity;
    /**
     * The uptimeMillis value at the start of the move; elapsed time is measured from it.
     */
    private final long start;
    private final Interpolator interpolator;
    private final VehicleLiveTracking.DataBean trackingData;
    private final Handler handler;

    MarkerAnimator(LiveTrackingActivity activity, long start, Interpolator interpolator,
                   VehicleLiveTracking.DataBean trackingData, Handler handler) {
        this.activity = activity;
        this.start = start;
        this.interpolator = interpolator;
        this.trackingData = trackingData;
        this.handler = handler;
    }

    @Override
    public void run() {
        LatLng from = activity.previousBusLatLng;
        // Coordinates arrive as text and are parsed again on every frame; a non-numeric value
        // throws NumberFormatException out of run.
        LatLng to = new LatLng(Double.parseDouble(trackingData.getLatitude()), Double.parseDouble(trackingData.getLongitude()));
        // Progress is elapsed time over one second, capped at 1 before easing: 500 ms in gives 0.5
        // before the interpolator.
        float t = interpolator.getInterpolation(Math.min(1f, (SystemClock.uptimeMillis() - start) / DURATION_MS));
        // A straight blend of the two points: at t = 0.25 from latitude 10.0 to 10.4 this gives
        // 0.25 * 10.4 + 0.75 * 10.0 = 10.1.
        activity.busMarker.setPosition(new LatLng(t * to.latitude + (1 - t) * from.latitude,
                t * to.longitude + (1 - t) * from.longitude));
        if (t < 1f) {
            handler.postDelayed(this, FRAME_MS);
            return;
        }
        // Two equal points have no bearing, so the marker keeps its current rotation.
        if (!from.equals(to)) {
            float[] result = new float[2];
            // With a two-element array, index 0 receives the distance in metres and index 1 the
            // initial bearing in degrees.
            Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
            LiveTrackingActivity.rotateBusMarker(activity, activity.busMarker, result[1]);
        }
        if (activity.followBus) {
            activity.mMap.animateCamera(CameraUpdateFactory.newLatLng(to));
        }
    }
}
