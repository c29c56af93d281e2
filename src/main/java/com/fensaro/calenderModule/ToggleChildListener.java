/*
 * Flips the notify flag of the record at the stored list position on each click, then has the
 * adapter redraw its rows.
 */
package com.fensaro.calenderModule;

import android.view.View;

/**
 * Ticks or clears one member's first parent.
 */
class ToggleChildListener implements View.OnClickListener {
    final CustomizeAudienceAdapter adapter;
    final int position;

    ToggleChildListener(CustomizeAudienceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        EventRecord record = adapter.items.get(position);
        record.setNotify(!record.isNotify());
        // Redraws every row, not only this one, so the changed tick shows.
        adapter.notifyDataSetChanged();
    }
}
