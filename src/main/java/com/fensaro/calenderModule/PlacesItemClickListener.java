/*
 * On a suggestion click, forward-geocodes the search box text with GooglePlaces's
 * ForwardGeocodeTask.
 */
package com.fensaro.calenderModule;

import android.view.View;
import android.widget.AdapterView;

class PlacesItemClickListener implements AdapterView.OnItemClickListener {
    final GooglePlaces places;
    PlacesItemClickListener(GooglePlaces places) {
        this.places = places;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // Reads the search box rather than the clicked item, and empty text starts no task.
        String address = places.searchBox.getText().toString();
        if (address != null && !address.equals("")) {
            places. new ForwardGeocodeTask().execute(address);
        }
    }

}
