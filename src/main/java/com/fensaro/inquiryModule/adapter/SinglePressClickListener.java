/*
 * Handles a tap on the whole inquiry row: it passes the row layout to AppUtils.disableViewBriefly,
 * then reports the row to the adapter's InquiryActionListener with the label "Single Press", code
 * 5 and the row layout as the view.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class SinglePressClickListener implements View.OnClickListener {
    final InquiryListAdapter adapter;
    final InquiryListAdapter.InquiryViewHolder holder;
    final int position;

    SinglePressClickListener(InquiryListAdapter adapter, InquiryListAdapter.InquiryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewBriefly(holder.parentLayout);
        // The view passed on carries the item's can_delete tag set during binding.
        adapter.listener.onActionClick(position, "Single Press", holder.parentLayout, 5);
    }
}
