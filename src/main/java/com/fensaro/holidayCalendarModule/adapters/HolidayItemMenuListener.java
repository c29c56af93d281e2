/*
 * Opens the overflow menu for one HolidayAdapter row through showMoreMenu, passing the tapped
 * view, the stored position and that row's item. Taps do nothing while the adapter has no
 * menuListener.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;

class HolidayItemMenuListener implements View.OnClickListener {
    final HolidayAdapter adapter;
    final int position;

    HolidayItemMenuListener(HolidayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.menuListener == null) {
            return;
        }
        this.adapter.showMoreMenu(v, position, this.adapter.items.get(position));
    }
}
