/*
 * Handles a choice in the popup menu opened for one AdapterWeekOff row. It passes the anchor view,
 * the chosen item, the row position and the row's week-off bean to the adapter's menuListener.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;

import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItemListener;
import com.fensaro.model.HolidayDataModel;

class WeekOffPopupMenuListener implements PopupMenuItemListener<PopupMenuItem> {
    final AdapterWeekOff adapter;
    final View view;
    final int position;
    final HolidayDataModel.WeekoffDataBean bean;

    WeekOffPopupMenuListener(AdapterWeekOff adapter, View view, int position, HolidayDataModel.WeekoffDataBean bean) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onItemClick(int index, PopupMenuItem item) {
        this.adapter.menuListener.onMenuItemClick(view, item, position, bean);
        // The shared powerMenu is closed only after the callback returns, so the menu is still
        // showing while menuListener runs.
        this.adapter.powerMenu.dismiss();
    }
}
