/*
 * Shows the GooglePlaces clear button while the search text is non-empty and hides it with GONE
 * once the text is empty.
 */
package com.fensaro.calenderModule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PlacesTextWatcher implements TextWatcher {
    final GooglePlaces places;
    PlacesTextWatcher(GooglePlaces places) {
        this.places = places;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before,
                              int count) {
        // Checked on every change, so clearing the text by any means hides the button.
        if (cs.length() != 0) {
            places.clearButton.setVisibility(View.VISIBLE);
        } else {
            places.clearButton.setVisibility(View.GONE);
        }
    }

}
