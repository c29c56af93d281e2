/*
 * Passes each change in the search box text to the search screen adapter's filter. An empty text
 * makes no filter call, so clearing the box does not run the filter.
 */
package com.fensaro.calenderModule;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final Search search;

    SearchTextWatcher(Search search) {
        this.search = search;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!s.toString().equalsIgnoreCase("")) {
            this.search.adapter.getFilter().filter(s);
        }
    }
}
