/*
 * Forwards a click on an AllHolidayAdapter section header to the adapter's headerClickListener.
 * The header value is read from the given HeaderViewHolder when the click happens, not when the
 * listener is built.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;

class AllHolidayHeaderClickListener implements View.OnClickListener {
    final AllHolidayAdapter adapter;
    final AllHolidayAdapter.HeaderViewHolder holder;

    AllHolidayHeaderClickListener(AllHolidayAdapter adapter, AllHolidayAdapter.HeaderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.headerClickListener.onHeaderChanged(this.holder.getHeader());
    }
}
