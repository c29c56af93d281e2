/*
 * When the timeline search view closes, schedules ClearSearchRunnable to run 300 ms later; opening
 * the search view does nothing.
 */
package com.fensaro.userRemarksModule;

import android.os.Handler;

import com.fensaro.userRemarksModule.utils.MaterialSearchView;

class SearchViewVisibilityCallback implements MaterialSearchView.SearchViewVisibilityListener {

    final RemarkTimeLineActivity activity;

    SearchViewVisibilityCallback(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchViewOpened() {
    }

    @Override
    public void onSearchViewClosed() {
        // The Handler binds to the calling thread's Looper, so the runnable later runs on that
        // same thread.
        final Handler handler = new Handler();
        handler.postDelayed(new ClearSearchRunnable(this), 300);
    }
}
