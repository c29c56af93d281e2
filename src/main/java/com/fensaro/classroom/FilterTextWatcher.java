package com.fensaro.classroom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the list as the user types.
 */
class FilterTextWatcher implements TextWatcher {
    final PracticeTestFragment fragment;

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    FilterTextWatcher(PracticeTestFragment fragment) {
        this.fragment = fragment;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is passed to the filter as well, so clearing the box shows all items again.
        // This uses the static PracticeTestFragment.adapter, not the field stored in this watcher.
        PracticeTestFragment.adapter.getFilter().filter(s.toString());
    }
}
