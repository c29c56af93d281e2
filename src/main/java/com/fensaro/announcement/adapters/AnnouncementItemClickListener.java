/*
 * Click handler for one announcement row. It opens the adapter's options popup and passes the
 * position, the id and the model, all read from the list at click time.
 */
package com.fensaro.announcement.adapters;

import android.view.View;

class AnnouncementItemClickListener implements View.OnClickListener {
    final AdapterAnnouncementList adapter ;
    final int position ;

    AnnouncementItemClickListener(AdapterAnnouncementList adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Without a menu listener, a chosen popup item would have nowhere to go, so no popup is
        // shown.
        if (adapter.menuItemListener == null) {
            return;
        }
        adapter.showMoreOptions(view, position, adapter.announcements.get(position).getAnnouncement_id(), adapter.announcements.get(position));
    }
}
