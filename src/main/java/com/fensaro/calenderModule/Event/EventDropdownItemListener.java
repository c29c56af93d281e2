/*
 * Handles a tap on a faculty row. It shows that item's title in the AddEvent faculty field, stores
 * its value in the field's tag, and closes the faculty dialog.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;

class EventDropdownItemListener implements View.OnClickListener {
    final AddEvent.SelectionAdapter adapter;
    final int position;

    EventDropdownItemListener(AddEvent.SelectionAdapter selectionAdapter, int i) {
        this.adapter = selectionAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The position indexes facultyItems directly; there is no header row at 0 here, unlike the
        // section and standard pickers.
        this.adapter.addEvent.facultyField.setText(this.adapter.facultyItems.get(this.position).getTitle());
        this.adapter.addEvent.facultyField.setTag(this.adapter.facultyItems.get(this.position).getValue());
        this.adapter.addEvent.facultyDialog.dismiss();
    }
}
