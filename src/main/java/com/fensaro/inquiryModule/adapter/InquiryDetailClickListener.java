/*
 * Opens InquiryDetailsActivity for a tapped search result: it reads the item id from the adapter's
 * items list at the bound position, logs it under the tag "myId", and sends it as the "data"
 * extra.
 */
package com.fensaro.inquiryModule.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.fensaro.inquiryModule.activity.InquiryDetailsActivity;

class InquiryDetailClickListener implements View.OnClickListener {
    final SearchInquiryListAdapter adapter;
    final int position;

    InquiryDetailClickListener(SearchInquiryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Log.e("myId", String.valueOf(adapter.items.get(position).getId()));
        Intent intent = new Intent(adapter.context, InquiryDetailsActivity.class);
        intent.putExtra("data", adapter.items.get(position).getId());
        // Uses the adapter's stored context with no extra flags; Android requires
        // FLAG_ACTIVITY_NEW_TASK when that context is not an Activity.
        adapter.context.startActivity(intent);
    }
}
