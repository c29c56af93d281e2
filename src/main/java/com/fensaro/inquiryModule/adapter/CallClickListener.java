/*
 * Handles a tap on an inquiry row's call icon: it passes the icon and the row layout to
 * AppUtils.disableViewBriefly, then reports the row to the adapter's InquiryActionListener with
 * the label "Call" and code 2.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class CallClickListener implements View.OnClickListener {
    final InquiryListAdapter adapter;
    final InquiryListAdapter.InquiryViewHolder holder;
    /**
     * Bound position, as given by InquiryListAdapter.onBindViewHolder.
     */
    final int position;

    CallClickListener(InquiryListAdapter adapter, InquiryListAdapter.InquiryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewBriefly(holder.callButton);
        AppUtils.disableViewBriefly(holder.parentLayout);
        adapter.listener.onActionClick(position, "Call", holder.callButton, 2);
    }
}
