/*
 * Pull-to-refresh handler for the my-leave screen: page and offset are reset to 0 before
 * loadLeaves, so the reload begins at the first page.
 */
package com.fensaro.leaveManagmentModule.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class MyLeaveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FacultyMyLeaveActivity activity;

    MyLeaveRefreshListener(FacultyMyLeaveActivity facultyMyLeaveActivity) {
        this.activity = facultyMyLeaveActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.page = 0;
        this.activity.offset = 0;
        this.activity.loadLeaves();
    }
}
