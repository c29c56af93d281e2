/*
 * Handles the outcome of a location settings check for the playback screen. When the user can fix
 * the settings, it starts the system resolution dialog, and it ignores every other status code.
 */
package com.fensaro.transportation;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

class RoutePlayBackResolutionListener implements ResultCallback<LocationSettingsResult> {

    private final RoutePlayBackActivity activity;

    RoutePlayBackResolutionListener(RoutePlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            // Location settings are not satisfied.
            try {
                // The user's answer comes back through onActivityResult of the Activity held in
                // the activity field, with request code 100. If the intent cannot be sent, the
                // exception is only printed.
                status.startResolutionForResult(this.activity.activity, 100);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

}
