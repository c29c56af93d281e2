/*
 * Handles a row's view-count tap in the announcement list by loading the users who viewed item i
 * from the first page.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.AdapterAnnouncementList;

class AnnouncementListViewListener implements AdapterAnnouncementList.OnAnnouncementActionListener {
    final AnnouncementListActivity activity;

    AnnouncementListViewListener(AnnouncementListActivity announcementListActivity) {
        this.activity = announcementListActivity ;
    }

    @Override // com.fensaro.announcement.adapters.AdapterAnnouncementList.OnAnnouncementActionListener
    public void onAnnouncementAction(int i, int action) {
        // Offset and silent flag start at 0; type view and title Views go with the position.
        this.activity.likeListOffset = 0;
        this.activity.silentLoadFlag = 0;
        this.activity.loadLikeUsers(i, "view", "Views");
    }
}
