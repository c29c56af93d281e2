/*
 * Row click handler that forwards a tap anywhere on the row to the row's checkbox through
 * performClick, so the checkbox's own listener does the toggling.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;

class PerformClickListener implements View.OnClickListener {
    final AddEvent.SelectionAdapter adapter;

    PerformClickListener(AddEvent.SelectionAdapter adapter, AddEvent.SelectionAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    final AddEvent.SelectionAdapter.ItemHolder holder;

    public void onClick(View view) {
        holder.checkBox.performClick();
    }

}
