/*
 * Forwards each batch of fused location updates to the live tracking screen, passing only the
 * newest fix in the result to updateUserLocation.
 */
package com.fensaro.transportation;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LiveTrackingLocationCallback extends LocationCallback {

    private final LiveTrackingActivity activity;

    LiveTrackingLocationCallback(LiveTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        this.activity.updateUserLocation(locationResult.getLastLocation());
    }

}
