/*
 * Handles a tap on one AdapterWeekOff row by passing the week-off at the stored position to
 * itemClickListener. The week-off is looked up at click time.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;

class WeekOffItemClickListener implements View.OnClickListener {
    final AdapterWeekOff adapter;
    final int position;

    WeekOffItemClickListener(AdapterWeekOff adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemClickListener.onItemClick(this.adapter.weekOffs.get(this.position));
    }
}
