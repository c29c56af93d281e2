/*
 * Handles a tap on one row of a standards picker, keeps the adapter's shared selectedIds in step,
 * and redraws the list. Row 0 is a select-all row: its checkbox state decides whether every
 * standard's id is selected or none is. Later rows toggle the id of standards at position minus
 * one, compared as strings.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;

class EventSelectAllListener implements View.OnClickListener {
    final AddEvent.SelectionAdapter adapter;
    final int position;
    final AddEvent.SelectionAdapter.ItemHolder holder;

    EventSelectAllListener(AddEvent.SelectionAdapter selectionAdapter, int i, AddEvent.SelectionAdapter.ItemHolder itemHolder) {
        this.adapter = selectionAdapter;
        this.position = i;
        this.holder = itemHolder;
    }

    @Override
    public void onClick(View view) {
        if (this.position == 0) {
            // Clearing first means a checked box ends with only the standards' ids, none left from
            // earlier picks, and an unchecked box ends with nothing selected.
            this.adapter.selectedIds.clear();
            if (this.holder.checkBox.isChecked()) {
                for (int i = 0; i < this.adapter.standards.size(); i++) {
                    this.adapter.selectedIds.add("" + this.adapter.standards.get(i).getId());
                }
            }
            this.adapter.notifyDataSetChanged();
            return;
        }
        // Example: a tap on row 2 looks up standards.get(1), builds its id as a String with "" +,
        // then removes it if present or adds it otherwise.
        if (this.adapter.selectedIds.contains("" + this.adapter.standards.get(this.position - 1).getId())) {
            this.adapter.selectedIds.remove("" + this.adapter.standards.get(this.position - 1).getId());
        } else {
            this.adapter.selectedIds.add("" + this.adapter.standards.get(this.position - 1).getId());
        }
        this.adapter.notifyDataSetChanged();
    }
}
