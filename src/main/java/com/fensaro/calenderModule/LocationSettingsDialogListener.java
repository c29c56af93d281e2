/*
 * Opens the system location settings screen from a GooglePlaces dialog with request code 1, so the
 * result returns to GooglePlaces's activity-result handling.
 */
package com.fensaro.calenderModule;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
    final GooglePlaces places;
    LocationSettingsDialogListener(GooglePlaces places) {
        this.places = places;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        places.startActivityForResult(intent, 1);

    }
}
