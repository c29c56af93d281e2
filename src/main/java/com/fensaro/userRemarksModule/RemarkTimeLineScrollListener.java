/*
 * Endless-scroll hook for the timeline list: when EndlessScrollListener asks for more items, it
 * calls the activity's refreshList and does not use the page or item count it receives.
 */
package com.fensaro.userRemarksModule;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.EndlessScrollListener;

class RemarkTimeLineScrollListener extends EndlessScrollListener {

    final RemarkTimeLineActivity activity;

    RemarkTimeLineScrollListener(RemarkTimeLineActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        activity.refreshList();
    }

}
