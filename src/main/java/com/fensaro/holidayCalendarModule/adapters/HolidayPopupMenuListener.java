/*
 * Handles a choice in the popup menu opened for one HolidayAdapter row. It passes the anchor view,
 * the chosen item, the row position and the row's bean to the adapter's menuListener.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;

import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItemListener;
import com.fensaro.model.HolidayDataModel;

class HolidayPopupMenuListener implements PopupMenuItemListener<PopupMenuItem> {
    final HolidayAdapter adapter;
    final View view;
    final int position;
    final HolidayDataModel.DataBean bean;

    HolidayPopupMenuListener(HolidayAdapter adapter, View view, int position, HolidayDataModel.DataBean bean) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onItemClick(int index, PopupMenuItem item) {
        this.adapter.menuListener.onItemMenuClick(view, item, position, bean);
        // The shared powerMenu is closed only after the callback returns, so the menu is still
        // showing while menuListener runs.
        this.adapter.powerMenu.dismiss();
    }
}
