/*
 * Opens the overflow menu for one AllHolidayAdapter row through showMoreMenu, passing the tapped
 * view, the stored position and that row's item. Taps do nothing while the adapter has no
 * menuListener.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;

class AllHolidayItemMenuListener implements View.OnClickListener {
    final AllHolidayAdapter adapter;
    final int position;

    AllHolidayItemMenuListener(AllHolidayAdapter adapter, int position) {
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
