/*
 * Handles header clicks by reading the holder's adapter position at click time, not bind time, and
 * passing it to the adapter's section toggle listener.
 */
package com.fensaro.announcement.adapters;

import android.view.View;

class RoleHeaderClickListener implements View.OnClickListener {
    final RoleCountsAdapter adapter;
    final RoleCountsAdapter.GroupHeaderViewHolder holder;

    RoleHeaderClickListener(RoleCountsAdapter adapter, RoleCountsAdapter.GroupHeaderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSectionToggle(holder.getAdapterPosition());
    }
}
