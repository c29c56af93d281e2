/*
 * Flips the repeat flag of the record at the stored list position on each click, then has the
 * adapter redraw its rows.
 */
package com.fensaro.calenderModule;

import android.view.View;

/**
 * Ticks or clears one member's second parent.
 */
class ToggleParentListener implements View.OnClickListener {
    final CustomizeAudienceAdapter adapter;
    final int position;

    ToggleParentListener(CustomizeAudienceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        EventRecord record = adapter.items.get(position);
        // A second click flips it back, so the flag alternates between true and false.
        record.setRepeat(!record.isRepeat());
        adapter.notifyDataSetChanged();
    }
}
