/*
 * Swipe-to-refresh action that sets pageNumber and offset to 0 before calling fetchRemarks, so the
 * fetch sees paging at its starting values.
 */
package com.fensaro.userRemarksModule;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Handles swipe-to-refresh in remarks list.
 */
class RemarksListRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListRefreshListener(
            RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNumber = 0;
        activity.offset = 0;
        activity.fetchRemarks();
    }
}
