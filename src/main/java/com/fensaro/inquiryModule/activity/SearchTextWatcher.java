/*
 * Watches the search box and, whenever its text becomes empty, clears the inquiry results,
 * refreshes the adapter and hides the cancel icon; non-empty edits do nothing, and the other two
 * callbacks are empty.
 */
package com.fensaro.inquiryModule.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchInquiryListActivity activity;

    SearchTextWatcher(SearchInquiryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            activity.inquiries.clear();
            activity.adapter.notifyDataSetChanged();
            activity.imgCancle.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
