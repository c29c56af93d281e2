/*
 * Click handler that forwards the row's announcement id and position to the adapter's like
 * listener, but only when that announcement's can_create value is exactly 1. Any other value
 * ignores the click.
 */
package com.fensaro.announcement.adapters;

import android.view.View;

class CreateAnnouncementClickListener implements View.OnClickListener {
   final AdapterAnnouncementList adapter ;
   final int position ;

    CreateAnnouncementClickListener(AdapterAnnouncementList adapter, int position) {
        this.adapter = adapter ;
        this.position = position ;
    }

    @Override
    public void onClick(View view) {
        if (adapter.announcements.get(position).getCan_create() == 1) {
            adapter.likeListener.onLikeAction(adapter.announcements.get(position).getAnnouncement_id(), position);
        }
    }
}
