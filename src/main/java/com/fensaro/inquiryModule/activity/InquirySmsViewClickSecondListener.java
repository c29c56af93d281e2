/*
 * A second debounced click handler with the same behavior. Rapid repeat clicks are filtered by
 * ButterKnife's DebouncingOnClickListener, and the remaining clicks reach the activity's
 * onViewClicked along with the clicked view.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InquirySmsViewClickSecondListener  extends DebouncingOnClickListener {
    final com.fensaro.inquiryModule.activity.SendSMSInInquiryActivity_ViewBinding binding;
    final SendSMSInInquiryActivity activity;

    InquirySmsViewClickSecondListener(SendSMSInInquiryActivity_ViewBinding binding, SendSMSInInquiryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
