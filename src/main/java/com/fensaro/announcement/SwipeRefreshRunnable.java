package com.fensaro.announcement;

class SwipeRefreshRunnable implements Runnable {
    final AnnouncementListCallback owner;

    SwipeRefreshRunnable(AnnouncementListCallback announcementListCallback) {
        this.owner = announcementListCallback;
    }

    @Override
    public void run() {
        // When swipeRefresh.isRefreshing() is false the progress indicator is dismissed; otherwise the
        // refresh spinner is stopped.
        if (!owner.activity.swipeRefresh.isRefreshing()) {
            owner.activity.dismissProgress();
        } else {
            owner.activity.swipeRefresh.setRefreshing(false);
        }
    }
}
