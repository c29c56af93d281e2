/*
 * Handles a choice in the popup menu opened for one AllHolidayAdapter row. It passes the anchor
 * view, the chosen item, the row position and the row's bean to the adapter's menuListener, then
 * closes the adapter's powerMenu.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;

import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItemListener;
import com.fensaro.model.HolidayDataModel;

class AllHolidayPopupMenuListener implements PopupMenuItemListener<PopupMenuItem> {
    final AllHolidayAdapter adapter;
    final View view;
    final int position;
    final HolidayDataModel.DataBean bean;

    AllHolidayPopupMenuListener(AllHolidayAdapter adapter, View view, int position, HolidayDataModel.DataBean bean) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onItemClick(int index, PopupMenuItem item) {
        this.adapter.menuListener.onAllHolidayMenuClick(view, item, position, bean);
        // Dismissal happens after the callback returns, so the menu is still showing while
        // menuListener runs.
        this.adapter.powerMenu.dismiss();
    }
}
