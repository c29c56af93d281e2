/*
 * Opens the overflow menu for one AdapterWeekOff row through showMoreMenu, passing the tapped
 * view, the stored position and that row's week-off. Taps do nothing while the adapter has no
 * menuListener.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;

class WeekOffItemMenuListener implements View.OnClickListener {
    final AdapterWeekOff adapter;
    final int position;

    WeekOffItemMenuListener(AdapterWeekOff adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.menuListener == null) {
            return;
        }
        this.adapter.showMoreMenu(v, position, this.adapter.weekOffs.get(position));
    }
}
