/*
 * Pull-to-refresh on the files list resets pageIndex and page to 0 and calls loadFiles, so the
 * list is fetched again from its first page.
 */
package com.fensaro.materialStoreModule.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MaterialFilesListActivity activity;

    SwipeRefreshListener(MaterialFilesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.page = 0;
        activity.loadFiles();
    }
}
