/*
 * Reports a tap on a row's extra-action icon to the adapter's InquiryActionListener with the label
 * "Extra Action" and code 6; unlike the sibling row listeners it calls no AppUtils method before
 * the callback.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.View;

class ExtraActionClickListener implements View.OnClickListener {
    final InquiryListAdapter adapter;
    final int position;
    final InquiryListAdapter.InquiryViewHolder holder;

    /**
     * Takes position before holder, the reverse of the other row listeners' constructors.
     */
    ExtraActionClickListener(InquiryListAdapter adapter, int position, InquiryListAdapter.InquiryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onActionClick(position, "Extra Action", holder.extraActionButton, 6);
    }
}
