package com.fensaro.calenderModule;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

class MapCameraChangeListener implements GoogleMap.OnCameraChangeListener {
    final GooglePlaces places;
    MapCameraChangeListener(GooglePlaces places) {
        this.places = places;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // Every camera move geocodes the point under the pin again.
        places.reverseGeocodeCenter();
    }
}
