/*
 * Keeps the adapter's shared selectedFilters in step with taps on a section picker and redraws the
 * list after each change. Row 0 is the exclusive "Class Wise" choice, and each later row toggles
 * the id label of sections at position minus one.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;

class EventClassToggleListener implements View.OnClickListener {
    final AddEvent.SelectionAdapter adapter;
    final int position;

    EventClassToggleListener(AddEvent.SelectionAdapter selectionAdapter, int i) {
        this.adapter = selectionAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // A tap on row 0 either clears everything, when "Class Wise" was set, or leaves "Class
        // Wise" as the sole selection.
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
        // Any section pick cancels "Class Wise" first, so the two kinds of selection are never
        // held together.
        if (this.adapter.selectedFilters.contains("Class Wise")) {
            this.adapter.selectedFilters.clear();
        }
        // Labels are compared as Strings built with "" +. For row 1 the code reads
        // sections.get(0), and a second tap on the same row removes what the first one added.
        if (this.adapter.selectedFilters.contains("" + this.adapter.sections.get(this.position - 1).getIdLabel())) {
            this.adapter.selectedFilters.remove("" + this.adapter.sections.get(this.position - 1).getIdLabel());
        } else {
            this.adapter.selectedFilters.add("" + this.adapter.sections.get(this.position - 1).getIdLabel());
        }
        this.adapter.notifyDataSetChanged();
    }
}
