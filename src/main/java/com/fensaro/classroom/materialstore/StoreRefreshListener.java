/*
 * Handles the swipe-to-refresh gesture by reloading the list in the fragment's current mode,
 * materials or stores, as given by searchingMaterials.
 */
package com.fensaro.classroom.materialstore;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class StoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MaterialStoreFragment fragment;

    StoreRefreshListener(MaterialStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshList(fragment.searchingMaterials);
    }
}
