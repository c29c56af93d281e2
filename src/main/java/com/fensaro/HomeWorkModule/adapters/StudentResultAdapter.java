package com.fensaro.HomeWorkModule.adapters;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches a subject card's homework text while it is typed; the card's save button reads the text itself, so
 * nothing is done per keystroke.
 */
class StudentResultAdapter implements TextWatcher {
    final HomeWorkSubjectAdapter adapter;

    StudentResultAdapter(HomeWorkSubjectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
