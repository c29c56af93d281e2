/*
 * Item handler for the file options menu: a chosen item goes to the files adapter's option
 * listener together with the anchor view, index and sub-index captured when the handler was built,
 * and the menu is dismissed afterwards.
 */
package com.fensaro.materialStoreModule.adapter;

import android.view.View;

import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItemListener;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;

class FilePopupMenuListener implements PopupMenuItemListener<PopupMenuItem> {
    final MaterialFilesListAdapter adapter;
    final View view;
    final int index;
    final int subIndex;

    FilePopupMenuListener(MaterialFilesListAdapter adapter, View view, int index, int subIndex) {
        this.adapter = adapter;
        this.view = view;
        this.index = index;
        this.subIndex = subIndex;
    }

    @Override
    public void onItemClick(int itemPosition, PopupMenuItem item) {
        this.adapter.optionClickListener.onOptionClick(this.view, item, this.index, this.subIndex);
        this.adapter.powerMenu.dismiss();
    }
}
