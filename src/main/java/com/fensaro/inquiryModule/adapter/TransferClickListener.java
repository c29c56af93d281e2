/*
 * Handles a tap on an inquiry row's transfer icon: it passes the icon and the row layout to
 * AppUtils.disableViewBriefly, then reports the row to the adapter's InquiryActionListener with
 * the label "Transfer To" and code 4.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class TransferClickListener implements View.OnClickListener {
    final InquiryListAdapter adapter;
    final InquiryListAdapter.InquiryViewHolder holder;
    final int position;

    TransferClickListener(InquiryListAdapter adapter, InquiryListAdapter.InquiryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The transfer icon is GONE for inquiry type 6 rows, so this runs only for other types.
        AppUtils.disableViewBriefly(holder.transferButton);
        AppUtils.disableViewBriefly(holder.parentLayout);
        adapter.listener.onActionClick(position, "Transfer To", holder.transferButton, 4);
    }
}
