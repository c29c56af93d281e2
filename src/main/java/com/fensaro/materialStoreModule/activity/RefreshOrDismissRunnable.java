/*
 * Ends whichever loading indicator is active. If the swipe-to-refresh spinner is not running, it
 * dismisses the activity's progress; otherwise it only stops the spinner.
 */
package com.fensaro.materialStoreModule.activity;

class RefreshOrDismissRunnable implements Runnable {
    final MaterialStoreListCallback callback;

    RefreshOrDismissRunnable(MaterialStoreListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!callback.activity.swipeRefreshForStoreList.isRefreshing()) {
            callback.activity.dismissProgress();
        } else {
            callback.activity.swipeRefreshForStoreList.setRefreshing(false);
        }
    }
}
