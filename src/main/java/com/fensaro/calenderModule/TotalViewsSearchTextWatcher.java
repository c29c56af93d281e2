/*
 * Ties search text to paging. Non-empty text sets allLoaded, which stops the scroll listener from
 * loading pages, and filters the current adapter. Empty text clears allLoaded so paging resumes.
 */
package com.fensaro.calenderModule;

import android.text.Editable;
import android.text.TextWatcher;

class TotalViewsSearchTextWatcher implements TextWatcher {
    final TotalViewsStatus status;

    TotalViewsSearchTextWatcher(TotalViewsStatus status) {
        this.status = status;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().length() > 0) {
            status.allLoaded = true;
            if (status.adapter != null
                    && status.adapter.getFilter() != null) {
                status.adapter.getFilter().filter(s);
            }
        } else {
            // Clearing the text does not run the filter, so the list keeps whatever the last
            // filter produced.
            status.allLoaded = false;
        }
    }
}
