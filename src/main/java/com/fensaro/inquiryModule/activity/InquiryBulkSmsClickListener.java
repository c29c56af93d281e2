package com.fensaro.inquiryModule.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Sends a click on the bound view to activity.onViewClicked(), which takes no view argument.
 */
class InquiryBulkSmsClickListener extends b_2 {
    final InquiryBulkSmsListActivity_ViewBinding binding;
    final InquiryBulkSmsListActivity activity;

    InquiryBulkSmsClickListener(InquiryBulkSmsListActivity_ViewBinding binding, InquiryBulkSmsListActivity inquiryBulkSmsListActivity) {
        this.binding = binding;
        this.activity = inquiryBulkSmsListActivity;
    }

    @Override
    public void a(View view) {
        this.activity.onViewClicked();
    }
}
