/*
 * On swipe-to-refresh, resets the pending fragment's paging state (first visible row, previous
 * total, page 0, initial-load flag, request mode 1) and then reloads the first page of pending
 * leaves.
 */
package com.fensaro.leaveManagmentModule.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class PendingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    PendingRefreshListener(LeaveManagementPendingFragment fragment) {
        this.fragment = fragment;
    }

    final LeaveManagementPendingFragment fragment;

    @Override
    public void onRefresh() {
        fragment.firstVisiblePosition = 0;
        fragment.previousTotalCount = 0;
        fragment.isInitialLoad = true;
        fragment.pageNumber = 0;
        fragment.requestMode = 1;
        fragment.loadPendingLeaves();
    }
}
