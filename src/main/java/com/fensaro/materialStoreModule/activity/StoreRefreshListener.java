/*
 * Pull-to-refresh handler that resets refreshFlag and pageOffset to 0 and reloads, so the store
 * list is fetched again from its first page.
 */
package com.fensaro.materialStoreModule.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class StoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MaterialStoreListActivity activity;
    StoreRefreshListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshFlag = 0;
        activity.pageOffset = 0;
        activity.loadMaterialPage();
    }
}
