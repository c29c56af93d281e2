package com.fensaro.classroom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the list as the user types.
 */
class FilterTextWatcher implements TextWatcher {
    final PracticeTestFragment adapter;

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    FilterTextWatcher(PracticeTestFragment leaderBoardAdapter) {
        this.adapter = leaderBoardAdapter;
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Empty text is passed to the filter as well, so clearing the box shows all items again.
        // This uses the static PracticeTestFragment.adapter, not the field stored in this watcher.
        PracticeTestFragment.adapter.getFilter().filter(charSequence.toString());
    }
}
