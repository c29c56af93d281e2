/*
 * Ties a section's grid to its DashboardAdapter, passing each grid click, which carries the item's
 * icon resource id, on to the outer adapter's onGridItemClick.
 */
package com.fensaro.Dashboard;

import android.content.Context;

import java.util.List;

class SectionGridAdapter extends DashboardGridAdapter {

    final DashboardAdapter adapter;

    SectionGridAdapter(DashboardAdapter adapter, Context context, List items, StatusListener listener){
        super(context, items, listener);
        this.adapter = adapter;
    }

    @Override
    void onItemClick(int position) {
        adapter.onGridItemClick(position);
    }
}
