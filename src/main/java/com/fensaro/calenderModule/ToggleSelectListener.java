/*
 * Flips the all-day flag of the EventRecord at the stored index of adapter.items, then redraws
 * every row; the index is fixed when the listener is built.
 */
package com.fensaro.calenderModule;

import android.view.View;

/**
 * Ticks or clears one member (the row's own box).
 */
class ToggleSelectListener implements View.OnClickListener {
    final CustomizeAudienceAdapter adapter;
    final int position;

    ToggleSelectListener(CustomizeAudienceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        EventRecord record = adapter.items.get(position);
        record.setAllDay(!record.isAllDay());
        adapter.notifyDataSetChanged();
    }
}
