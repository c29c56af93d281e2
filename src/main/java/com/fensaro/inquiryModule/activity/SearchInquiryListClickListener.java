package com.fensaro.inquiryModule.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Passes the clicked view to activity.onViewClicked. binding is kept but never read here.
 */
class SearchInquiryListClickListener extends b_2 {
    final SearchInquiryListActivity_ViewBinding binding;
    final SearchInquiryListActivity activity;

    SearchInquiryListClickListener(SearchInquiryListActivity_ViewBinding binding, SearchInquiryListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        this.activity.onViewClicked(view);
    }
}
