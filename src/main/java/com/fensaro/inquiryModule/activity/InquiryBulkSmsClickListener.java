/*
 * Passes each click on its view to the bulk SMS list activity's onViewClicked, which takes no
 * arguments, so the clicked view is not passed along.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InquiryBulkSmsClickListener extends DebouncingOnClickListener {
    final InquiryBulkSmsListActivity_ViewBinding binding;
    final InquiryBulkSmsListActivity activity;

    InquiryBulkSmsClickListener(InquiryBulkSmsListActivity_ViewBinding binding, InquiryBulkSmsListActivity inquiryBulkSmsListActivity) {
        this.binding = binding;
        this.activity = inquiryBulkSmsListActivity;
    }

    @Override
    public void doClick(View view) {
        // The ButterKnife base class calls doClick only after filtering out rapid repeat clicks.
        this.activity.onViewClicked();
    }
}
