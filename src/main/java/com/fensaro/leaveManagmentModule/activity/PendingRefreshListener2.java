/*
 * Pull-to-refresh on the pending list. It resets the page index, offset, previous total and
 * initial-load flag, sets refreshMode to 1, and reloads from the start.
 */
package com.fensaro.leaveManagmentModule.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class PendingRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    final FacultyLeaveManagementPendingFragment fragment;

    PendingRefreshListener2(FacultyLeaveManagementPendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageIndex = 0;
        fragment.offset = 0;
        fragment.isInitialLoad = true;
        fragment.previousTotal = 0;
        fragment.refreshMode = 1;
        fragment.loadLeaves();
    }
}
