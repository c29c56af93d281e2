/*
 * Runs 1000 ms after AnnouncementListCallback merges a page. Only when loadMoreFlag is 0, it shows
 * the not-found text if the layout manager reports no visible item, and shows the list otherwise.
 */
package com.fensaro.announcement;

import android.view.View;

class ListVisibilityRunnable implements Runnable {
    final AnnouncementListCallback owner;

    ListVisibilityRunnable(AnnouncementListCallback announcementListCallback) {
        this.owner = announcementListCallback;
    }

    @Override
    public void run() {
        int firstPosition = owner.activity.layoutManager.findFirstVisibleItemPosition();
        if (owner.activity.loadMoreFlag == 0) {
            // -1 is RecyclerView.NO_POSITION, meaning no row is currently laid out.
            if (firstPosition == -1) {
                owner.activity.txtAnnouncemntNotFound.setVisibility(View.VISIBLE);
                owner.activity.rvAnnouncementList.setVisibility(View.GONE);
            } else {
                owner.activity.txtAnnouncemntNotFound.setVisibility(View.GONE);
                owner.activity.rvAnnouncementList.setVisibility(View.VISIBLE);
            }
        }
    }
}
