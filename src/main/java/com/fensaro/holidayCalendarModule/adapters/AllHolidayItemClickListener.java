/*
 * Handles a tap on one AllHolidayAdapter row by passing the adapter's item at the stored position
 * to itemClickListener. The item is looked up in the list at click time.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;

class AllHolidayItemClickListener implements View.OnClickListener {
    final AllHolidayAdapter adapter;
    final int position;

    AllHolidayItemClickListener(AllHolidayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemClickListener.onAllHolidayClick(this.adapter.items.get(this.position));
    }
}
