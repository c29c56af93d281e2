package com.fensaro.calenderModule;

import android.view.View;

/**
 * Forwards search button clicks to GooglePlaces.showLocationDialog (typing an address by hand).
 */
class PlacesSearchClickListener implements View.OnClickListener {
    final GooglePlaces places;
    PlacesSearchClickListener(GooglePlaces places) {
        this.places = places;
    }

    @Override
    public void onClick(View v) {
        places.showLocationDialog();
    }
}
