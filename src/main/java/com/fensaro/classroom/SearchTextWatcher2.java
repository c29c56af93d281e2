/*
 * Forwards every change of the search text to the class adapter's filter, which narrows the list
 * by name.
 */
package com.fensaro.classroom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the member's class list by name as the search box changes.
 */
class SearchTextWatcher2 implements TextWatcher {
    final ClassSearchController fragment;

    SearchTextWatcher2(ClassSearchController fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text typed before the adapter exists is ignored; the filter runs in the background and
        // updates the list afterwards.
        if (fragment.classAdapter != null) {
            fragment.classAdapter.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
