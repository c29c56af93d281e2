/*
 * ButterKnife click handler whose behaviour matches SendSmsViewClickAction. Rapid repeat clicks
 * are dropped, and each accepted click is forwarded with its view to the activity's onViewClicked.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendSmsViewClickActionAlt extends DebouncingOnClickListener {
  final SendSingleSMSFromDetailsActivity_ViewBinding binding;

  final SendSingleSMSFromDetailsActivity activity;

  SendSmsViewClickActionAlt(SendSingleSMSFromDetailsActivity_ViewBinding binding,
      SendSingleSMSFromDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
