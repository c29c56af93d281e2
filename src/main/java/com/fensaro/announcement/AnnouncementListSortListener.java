/*
 * Forwards a row's indexed like action from the announcement list adapter to the list screen's
 * likeAnnouncement, after resetting its like-list offset and silent-load flag to 0.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.AdapterAnnouncementList;

class AnnouncementListSortListener implements AdapterAnnouncementList.OnIndexedActionListener {
    final AnnouncementListActivity activity;

    AnnouncementListSortListener(AnnouncementListActivity announcementListActivity) {
        this.activity = announcementListActivity;
    }

    @Override // com.fensaro.announcement.adapters.AdapterAnnouncementList.OnIndexedActionListener
    public void onIndexedAction(int itemPos, int viewPos, int action) {
        this.activity.likeListOffset = 0;
        this.activity.silentLoadFlag = 0;
        // The arguments keep the adapter's order: item position, view position, action.
        this.activity.likeAnnouncement(itemPos, viewPos, action);
    }
}
