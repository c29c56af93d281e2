/*
 * Handles a tap on one row of a section picker by editing the adapter's shared selectedFilters and
 * then redrawing the list. Row 0 stands for "Class Wise" and excludes every other choice. Each
 * later row maps to sections at position minus one and toggles that section's id label.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;

class EventClassFilterListener implements View.OnClickListener {
    final AddEvent.SelectionAdapter adapter;
    final int position;

    EventClassFilterListener(AddEvent.SelectionAdapter selectionAdapter, int i) {
        this.adapter = selectionAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Row 0 works as a toggle. If "Class Wise" is already chosen, nothing stays selected;
        // otherwise every other pick is dropped and "Class Wise" is the only entry left.
        if (this.position == 0) {
            if (this.adapter.selectedFilters.contains("Class Wise")) {
                this.adapter.selectedFilters.clear();
            } else {
                this.adapter.selectedFilters.clear();
                this.adapter.selectedFilters.add("Class Wise");
            }
            this.adapter.notifyDataSetChanged();
            return;
        }
        // A section tap first drops "Class Wise", so the exclusive choice and single sections
        // never mix.
        if (this.adapter.selectedFilters.contains("Class Wise")) {
            this.adapter.selectedFilters.clear();
        }
        // Example: tapping row 3 reads sections.get(2), turns its id label into a String with ""
        // +, and removes that label if present or adds it if not.
        if (this.adapter.selectedFilters.contains("" + this.adapter.sections.get(this.position - 1).getIdLabel())) {
            this.adapter.selectedFilters.remove("" + this.adapter.sections.get(this.position - 1).getIdLabel());
        } else {
            this.adapter.selectedFilters.add("" + this.adapter.sections.get(this.position - 1).getIdLabel());
        }
        this.adapter.notifyDataSetChanged();
    }
}
