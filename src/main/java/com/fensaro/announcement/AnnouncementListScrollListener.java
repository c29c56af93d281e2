/*
 * Endless-scroll hook for the announcement list: when the base listener decides more rows are
 * needed, it asks the list screen for the next page.
 */
package com.fensaro.announcement;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.EndlessScrollListener;

class AnnouncementListScrollListener extends EndlessScrollListener {
    final AnnouncementListActivity activity;

    AnnouncementListScrollListener(AnnouncementListActivity announcementListActivity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = announcementListActivity ;
    }

    @Override // com.fensaro.Utils.EndlessScrollListener
    public void onLoadMore(int page, int totalItemsCount) {
        // loadNextPage takes no arguments, so the page and item count reported here are not passed
        // on.
        this.activity.loadNextPage();
    }
}
