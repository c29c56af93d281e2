/*
 * Sends clicks to SearchInquiryListActivity.onViewClicked with the clicked view, doing the same
 * forwarding as SearchInquiryListClickListener; the debouncing base class drops rapid repeat
 * clicks.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchInquiryListViewClickListener extends DebouncingOnClickListener {
    final SearchInquiryListActivity_ViewBinding binding;
    final SearchInquiryListActivity activity;

    SearchInquiryListViewClickListener(SearchInquiryListActivity_ViewBinding binding, SearchInquiryListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
