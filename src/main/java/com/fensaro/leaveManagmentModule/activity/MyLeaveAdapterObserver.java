/*
 * Connects EndlessScrollListener to the student's leave list. When the base class signals that
 * more items are needed, the activity loads its next page; the page and count arguments are
 * ignored.
 */
package com.fensaro.leaveManagmentModule.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.EndlessScrollListener;

class MyLeaveAdapterObserver extends EndlessScrollListener {
    final StudentMyLeaveActivity activity;

    MyLeaveAdapterObserver(StudentMyLeaveActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        activity.loadNextPage();
    }
}
