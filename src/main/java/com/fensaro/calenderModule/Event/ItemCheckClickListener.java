/*
 * Checkbox click handler for one row of AddEvent's multi-select list: it edits the adapter's
 * shared selectedIds collection and redraws the list.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;

class ItemCheckClickListener implements View.OnClickListener {
        final AddEvent.SelectionAdapter adapter;
        final AddEvent.SelectionAdapter.ItemHolder holder;
        final int position;

        ItemCheckClickListener(AddEvent.SelectionAdapter adapter, int position, AddEvent.SelectionAdapter.ItemHolder holder1) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder1;
        }

        public void onClick(View view) {
            int j = 0;
            // Position 0 is the "select all" row; the other rows map to items at position - 1.
            if (position == 0) {
                // Select-all clears first and refills with every item's id only if the header box
                // is now checked, so unchecking it empties the selection.
                adapter.selectedIds.clear();
                if (holder.checkBox.isChecked()) {
                    while (j < adapter.items.size()) {
                        adapter.selectedIds.add("" + adapter.items.get(j).getIdLabel());
                        j++;
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }
            // Other rows toggle one id, e.g. row 3 toggles the id of items[2], adding it if absent
            // and removing it if present.
            if (adapter.selectedIds.contains("" + adapter.items.get(position - 1).getIdLabel())) {
                adapter.selectedIds.remove("" + adapter.items.get(position - 1).getIdLabel());
            } else {
                adapter.selectedIds.add("" + adapter.items.get(position - 1).getIdLabel());
            }
            adapter.notifyDataSetChanged();
        }
    }
