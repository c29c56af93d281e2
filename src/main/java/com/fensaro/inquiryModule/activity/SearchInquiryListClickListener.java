/*
 * Passes each click, with the clicked view, to SearchInquiryListActivity.onViewClicked; the
 * ButterKnife base class filters out rapid repeat clicks.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchInquiryListClickListener extends DebouncingOnClickListener {
    final SearchInquiryListActivity_ViewBinding binding;
    final SearchInquiryListActivity activity;

    SearchInquiryListClickListener(SearchInquiryListActivity_ViewBinding binding, SearchInquiryListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
