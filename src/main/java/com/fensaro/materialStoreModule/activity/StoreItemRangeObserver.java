/*
 * Connects endless scrolling on the store list to the list activity, which is asked for the next
 * page whenever the scroll listener calls for more. The page and item count passed in are ignored.
 */
package com.fensaro.materialStoreModule.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.EndlessScrollListener;

class StoreItemRangeObserver extends EndlessScrollListener {
    final MaterialStoreListActivity activity;
    StoreItemRangeObserver(MaterialStoreListActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        activity.loadNextPage();
    }
}
