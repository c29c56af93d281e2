package com.fensaro.calenderModule;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the loaded SMS rows by name or mobile as the search text changes.
 */
class SentSmsSearchWatcher implements TextWatcher {
    final SentSmsStatus status;

    SentSmsSearchWatcher(SentSmsStatus status) {
        this.status = status;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (status.adapter != null) {
            status.adapter.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
