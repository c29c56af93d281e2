package com.fensaro.inquiryModule.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Same routing as SearchInquiryListClickListener: the clicked view goes to activity.onViewClicked.
 */
class SearchInquiryListViewClickListener extends b_2 {
    final SearchInquiryListActivity_ViewBinding binding;
    final SearchInquiryListActivity activity;

    SearchInquiryListViewClickListener(SearchInquiryListActivity_ViewBinding binding, SearchInquiryListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        this.activity.onViewClicked(view);
    }
}
