package com.fensaro.announcement;

/**
 * Same as SwipeRefreshRunnable; posted when no page is merged (no body, no data or a non-zero
 * status) so the spinner still stops.
 */
class SwipeRefreshRunnable2 implements Runnable {
    final AnnouncementListCallback owner;

    SwipeRefreshRunnable2(AnnouncementListCallback announcementListCallback) {
        this.owner = announcementListCallback;
    }

    @Override
    public void run() {
        if (!owner.activity.swipeRefresh.isRefreshing()) {
            owner.activity.dismissProgress();
        } else {
            owner.activity.swipeRefresh.setRefreshing(false);
        }
    }
}
