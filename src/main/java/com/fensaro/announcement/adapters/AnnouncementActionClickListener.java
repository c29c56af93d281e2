/*
 * Click handler tied to one row position. On click it reads that row's announcement from the
 * adapter's shared list and passes its id and the position to the adapter's action listener.
 */
package com.fensaro.announcement.adapters;

import android.view.View;

class AnnouncementActionClickListener implements View.OnClickListener {
    final AdapterAnnouncementList adapter ;
     final int position ;

    AnnouncementActionClickListener(AdapterAnnouncementList adapter , int position ) {

        this.adapter = adapter ;

        this.position = position ;
    }

    @Override
    public void onClick(View view) {
        adapter.announcementActionListener.onAnnouncementAction(adapter.announcements.get(position).getAnnouncement_id(), position);

    }
}
