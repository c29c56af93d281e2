/*
 * Retry button on the no-connection layout. It shows the main progress bar and hides the layout,
 * then applies the same paging reset and refreshMode 1 as pull-to-refresh before loading leaves
 * again.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

class PendingRetryClickListener implements View.OnClickListener {
    final FacultyLeaveManagementPendingFragment fragment;

    PendingRetryClickListener(FacultyLeaveManagementPendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.progressbar.setVisibility(View.VISIBLE);
        fragment.lytNoConnection.setVisibility(View.GONE);
        fragment.pageIndex = 0;
        fragment.offset = 0;
        fragment.isInitialLoad = true;
        fragment.previousTotal = 0;
        fragment.refreshMode = 1;
        fragment.loadLeaves();
    }
}
