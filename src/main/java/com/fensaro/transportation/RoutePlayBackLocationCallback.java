/*
 * Forwards fused location updates to the route playback screen, passing only the newest fix in
 * each result to its onLocationChanged method.
 */
package com.fensaro.transportation;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class RoutePlayBackLocationCallback extends LocationCallback {

    private final RoutePlayBackActivity activity;

    RoutePlayBackLocationCallback(RoutePlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        this.activity.onLocationChanged(locationResult.getLastLocation());
    }

}
