/*
 * Removes the type at its bound position from InquiryTypeListAdapter.types, redraws all rows, and
 * only then sends the shortened list to the selection listener.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {
    final InquiryTypeListAdapter adapter;
    final int position;

    RemoveItemClickListener(InquiryTypeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.types.remove(position);
        adapter.notifyDataSetChanged();
        adapter.listener.onSelectionChanged(adapter.types);
    }
}
