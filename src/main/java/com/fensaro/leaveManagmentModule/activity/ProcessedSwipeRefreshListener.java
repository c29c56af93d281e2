/*
 * On a swipe-to-refresh gesture, zeroes the leave counters and page index, re-enables the fragment
 * and sets loadMode 1, then reloads leaves.
 */
package com.fensaro.leaveManagmentModule.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ProcessedSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final LeaveManagementProcessedFragment fragment;

    ProcessedSwipeRefreshListener(LeaveManagementProcessedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.totalLeaves = 0;
        fragment.loadedLeaves = 0;
        fragment.isEnabled = true;
        fragment.pageIndex = 0;
        // loadMode 1 is what ProcessedListErrorListener checks to swap in the empty message if
        // this reload fails.
        fragment.loadMode = 1;
        fragment.loadLeaves();
    }
}
