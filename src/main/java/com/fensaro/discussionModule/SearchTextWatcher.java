/*
 * Filters the discussion list on every edit of the search text. No adapter means no filtering.
 */
package com.fensaro.discussionModule;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final DiscussionFragment fragment;

    SearchTextWatcher(DiscussionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.adapter != null) {
            // Each change passes the full current text, so deleting characters widens the results
            // again.
            fragment.adapter.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
