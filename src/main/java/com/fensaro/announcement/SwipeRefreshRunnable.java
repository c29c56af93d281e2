package com.fensaro.announcement;

class SwipeRefreshRunnable implements Runnable {
    final AnnouncementListCallback owner;

    SwipeRefreshRunnable(AnnouncementListCallback announcementListCallback) {
        this.owner = announcementListCallback;
    }

    @Override
    public void run() {
        // When swipeRefresh.b() is false the progress indicator is dismissed; otherwise the
        // refresh spinner is stopped.
        if (!owner.activity.swipeRefresh.b()) {
            owner.activity.dismissProgress();
        } else {
            owner.activity.swipeRefresh.setRefreshing(false);
        }
    }
}
