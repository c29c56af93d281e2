/*
 * Handles a tap on an inquiry row's add-to-schedule icon: it passes that icon and the row layout
 * to AppUtils.disableViewBriefly, then reports the row to the adapter's InquiryActionListener with
 * the label "Add To Schedule" and code 1.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class AddToScheduleListener implements View.OnClickListener {
    final InquiryListAdapter adapter;
    final InquiryListAdapter.InquiryViewHolder holder;
    /**
     * Position is fixed when the row is bound and is not read again at click time.
     */
    final int position;

    AddToScheduleListener(InquiryListAdapter adapter, InquiryListAdapter.InquiryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewBriefly(holder.addToScheduleButton);
        AppUtils.disableViewBriefly(holder.parentLayout);
        adapter.listener.onActionClick(position, "Add To Schedule", holder.addToScheduleButton, 1);
    }
}
