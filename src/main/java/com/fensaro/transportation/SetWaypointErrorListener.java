package com.fensaro.transportation;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Receives Volley failures of the set-waypoint request. The waypoint list is not changed here.
 */
class SetWaypointErrorListener implements Response.ErrorListener {
    final WayPointListingActivity activity;

    SetWaypointErrorListener(WayPointListingActivity wayPointListingActivity) {
        this.activity = wayPointListingActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
