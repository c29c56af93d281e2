/*
 * Connects endless scrolling to the list activity: when EndlessScrollListener asks for more items,
 * loadNextPage is called, and the page number and item count it passes are ignored.
 */
package com.fensaro.examSchedulerRevised.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.EndlessScrollListener;

class ExamScheduleListScrollObserver extends EndlessScrollListener {

    final ExamScheduleListActivity activity;

    ExamScheduleListScrollObserver(ExamScheduleListActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        activity.loadNextPage();
    }
}
