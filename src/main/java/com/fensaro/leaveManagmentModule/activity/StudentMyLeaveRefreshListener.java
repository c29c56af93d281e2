/*
 * Pull-to-refresh for the student's own leaves. Page and offset go back to 0 before the history is
 * requested, so the reply takes the page-0 branch of the counts handler.
 */
package com.fensaro.leaveManagmentModule.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class StudentMyLeaveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StudentMyLeaveActivity activity;

    StudentMyLeaveRefreshListener(StudentMyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 0;
        activity.offset = 0;
        activity.requestLeaveHistory();
    }
}
