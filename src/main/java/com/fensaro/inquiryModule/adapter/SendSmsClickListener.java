/*
 * Handles a tap on an inquiry row's SMS icon: it passes the icon and the row layout to
 * AppUtils.disableViewBriefly, then reports the row to the adapter's InquiryActionListener with
 * the label "Send SMS" and code 3.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class SendSmsClickListener implements View.OnClickListener {
    final InquiryListAdapter adapter;
    final InquiryListAdapter.InquiryViewHolder holder;
    /**
     * Bound position, fixed when InquiryListAdapter binds the row.
     */
    final int position;

    SendSmsClickListener(InquiryListAdapter adapter, InquiryListAdapter.InquiryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewBriefly(holder.sendSmsButton);
        AppUtils.disableViewBriefly(holder.parentLayout);
        adapter.listener.onActionClick(position, "Send SMS", holder.sendSmsButton, 3);
    }
}
