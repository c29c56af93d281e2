package com.fensaro.materialStoreModule.activity;

/**
 * Same logic as RefreshOrDismissRunnable, posted on the non-zero status and failure paths.
 */
class RefreshOrDismissRunnable2 implements Runnable {
    final MaterialStoreListCallback callback;

    RefreshOrDismissRunnable2(MaterialStoreListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Clears either the swipe spinner or the progress dialog, never both.
        if (!callback.activity.swipeRefreshForStoreList.isRefreshing()) {
            callback.activity.dismissProgress();
        } else {
            callback.activity.swipeRefreshForStoreList.setRefreshing(false);
        }
    }
}
