/*
 * Popup item handler that keeps the view, position, announcement id and announcement captured when
 * the popup was built. When an item is chosen, it forwards them with that item to the adapter's
 * menu listener.
 */
package com.fensaro.announcement.adapters;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.fensaro.model.AnnouncementListModel;

class AnnouncementMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final AdapterAnnouncementList adapter;
    final View view;
    final int position;
    final int announcementId;
    final AnnouncementListModel.DataBean.InstituteDetailsBean announcement;

    AnnouncementMenuItemClickListener(AdapterAnnouncementList adapter, View view, int position, int announcementId,
            AnnouncementListModel.DataBean.InstituteDetailsBean announcement) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.announcementId = announcementId;
        this.announcement = announcement;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The values come from when the popup opened and are not read again from the list.
        // Returning true marks the click as handled.
        adapter.menuItemListener.onMenuItemSelected(view, item, position, announcementId, announcement);
        return true;
    }
}
