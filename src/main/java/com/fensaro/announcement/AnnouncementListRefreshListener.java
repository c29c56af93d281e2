/*
 * Swipe-to-refresh handler for the announcement list that reloads it from the start.
 */
package com.fensaro.announcement;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class AnnouncementListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AnnouncementListActivity activity;

    AnnouncementListRefreshListener(AnnouncementListActivity announcementListActivity) {
        this.activity = announcementListActivity ;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Resetting the load-more flag and the offset to 0 before loading makes loadAnnouncements
        // begin at the first page.
        this.activity.loadMoreFlag = 0;
        this.activity.listOffset = 0;
        this.activity.loadAnnouncements();
    }
}
