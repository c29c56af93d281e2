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
        // Every camera move is forwarded to GooglePlaces.onCameraMoved.
        places.onCameraMoved();
    }
}
