package com.fensaro.userRemarksModule.adapters;

import android.view.View;

import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItemListener;

/**
 * Forwards a chosen popup item, then closes the menu.
 */
class RemarkListPopupMenuListener implements PopupMenuItemListener<PopupMenuItem> {

    final AdapterRemarkListFacultyAdmin admin;
    final View anchorView;
    final int position;
    final int rowIndex;


    RemarkListPopupMenuListener(AdapterRemarkListFacultyAdmin admin, View anchorView, int position, int rowIndex) {
        this.admin = admin;
        this.anchorView = anchorView;
        this.position = position;
        this.rowIndex = rowIndex;
    }

    @Override
    public void onItemClick(int menuIndex, PopupMenuItem item) {
        // menuIndex, the item's index in the menu, is not forwarded. The row position and rowIndex
        // given at creation are sent instead.
        admin.listener.onMenuItemSelected(anchorView, item, position, rowIndex);
        admin.powerMenu.dismiss();
    }
}
