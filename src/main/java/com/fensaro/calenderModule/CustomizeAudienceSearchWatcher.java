/*
 * Applies the search box text as a filter on the audience adapter as the user types. Only
 * onTextChanged acts, and only once the adapter exists.
 */
package com.fensaro.calenderModule;

import android.text.Editable;
import android.text.TextWatcher;

class CustomizeAudienceSearchWatcher implements TextWatcher {
    final CustomizeAudience audience;

    CustomizeAudienceSearchWatcher(CustomizeAudience audience) {
        this.audience = audience;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence searchString, int start, int before, int count) {
        // The adapter null check keeps typing before the list loads from failing.
        if (!searchString.equals("") && this.audience.adapter != null) {
            this.audience.adapter.getFilter().filter(searchString);
        }
    }
}
