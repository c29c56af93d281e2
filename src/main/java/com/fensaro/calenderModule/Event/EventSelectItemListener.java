/*
 * Applies a tap on a standards row to the adapter's shared selectedIds and redraws the list. The
 * first row selects either every standard's id or none, depending on its checkbox. Any other row
 * flips the selection of standards at position minus one.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;

class EventSelectItemListener implements View.OnClickListener {
    final AddEvent.SelectionAdapter adapter;
    final int position;
    final AddEvent.SelectionAdapter.ItemHolder holder;

    EventSelectItemListener(AddEvent.SelectionAdapter selectionAdapter, int i, AddEvent.SelectionAdapter.ItemHolder itemHolder) {
        this.adapter = selectionAdapter;
        this.position = i;
        this.holder = itemHolder;
    }

    @Override
    public void onClick(View view) {
        if (this.position == 0) {
            // The set is emptied before the checkbox is read, so select-all never stacks ids on
            // top of earlier single picks, and deselect-all leaves it empty.
            this.adapter.selectedIds.clear();
            if (this.holder.checkBox.isChecked()) {
                for (int i = 0; i < this.adapter.standards.size(); i++) {
                    this.adapter.selectedIds.add("" + this.adapter.standards.get(i).getId());
                }
            }
            this.adapter.notifyDataSetChanged();
            return;
        }
        // Ids are matched as Strings made with "" +. For example, row 4 maps to standards.get(3),
        // and tapping it twice returns the set to where it started.
        if (this.adapter.selectedIds.contains("" + this.adapter.standards.get(this.position - 1).getId())) {
            this.adapter.selectedIds.remove("" + this.adapter.standards.get(this.position - 1).getId());
        } else {
            this.adapter.selectedIds.add("" + this.adapter.standards.get(this.position - 1).getId());
        }
        this.adapter.notifyDataSetChanged();
    }
}
