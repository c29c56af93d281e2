/*
 * Reports a failed set-waypoint request with a long toast of the generic error message. The
 * waypoint flags stay as they were, since only the response listener changes them.
 */
package com.fensaro.transportation;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.school365.csi.R;

class SetWaypointErrorListener implements Response.ErrorListener {
    final WayPointListingActivity activity;

    SetWaypointErrorListener(WayPointListingActivity wayPointListingActivity) {
        this.activity = wayPointListingActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.errorMessage, Toast.LENGTH_LONG).show();
    }
}
