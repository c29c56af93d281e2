/*
 * Filters the dashboard fragment's adapter with the current search text on every edit; the before
 * and after callbacks do nothing.
 */
package com.fensaro.classroom.Test;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final TestDashboardFragment owner;

    SearchTextWatcher(TestDashboardFragment testDashboardFragment) {
        owner = testDashboardFragment;
    }

    public void afterTextChanged(Editable s) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While the adapter is still null, typing is ignored instead of filtered.
        if (owner.adapter != null)
            owner.adapter.getFilter().filter(s);
    }
}
