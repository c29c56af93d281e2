/*
 * Handles a tap on one HolidayAdapter row by passing the adapter's item at the stored position to
 * itemClickListener. The item is looked up at click time.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;

class HolidayItemClickListener implements View.OnClickListener {
    final HolidayAdapter adapter;
    final int position;

    HolidayItemClickListener(HolidayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemClickListener.onHolidayClicked(this.adapter.items.get(this.position));
    }
}
