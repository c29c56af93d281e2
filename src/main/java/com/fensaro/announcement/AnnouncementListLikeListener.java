/*
 * Handles a row's like-count tap in the announcement list by loading the users who liked that item
 * from the first page.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.AdapterAnnouncementList;

class AnnouncementListLikeListener implements AdapterAnnouncementList.OnLikeActionListener {
    final AnnouncementListActivity activity;

    AnnouncementListLikeListener(AnnouncementListActivity announcementListActivity) {
        this.activity = announcementListActivity ;
    }

    @Override // com.fensaro.announcement.adapters.AdapterAnnouncementList.OnLikeActionListener
    public void onLikeAction(int position, int isLike) {
        this.activity.likeListOffset = 0;
        this.activity.silentLoadFlag = 0;
        // The row position, not an announcement id, is what loadLikeUsers receives.
        this.activity.loadLikeUsers(position, "like", "Likes");
    }
}
