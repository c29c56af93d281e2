/*
 * Passes every change of the search text to the audience adapter's filter; the other two
 * TextWatcher callbacks do nothing.
 */
package com.fensaro.calenderModule;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the loaded audience by name as the search text changes.
 */
class AudienceSearchWatcher implements TextWatcher {
    final SelectedAudienceActivity activity;

    AudienceSearchWatcher(SelectedAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text typed before the first page creates the adapter is not applied by this watcher.
        if (activity.adapter != null) {
            activity.adapter.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
