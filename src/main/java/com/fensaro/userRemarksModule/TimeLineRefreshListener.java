/*
 * Swipe-to-refresh action for the timeline that sets pageNumber and offset to 0 before calling
 * loadRemarks.
 */
package com.fensaro.userRemarksModule;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refresh listener for timeline swipe layout.
 */
class TimeLineRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {

    final RemarkTimeLineActivity activity;

    TimeLineRefreshListener(
            RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNumber = 0;
        activity.offset = 0;
        activity.loadRemarks();
    }
}
