/*
 * Endless-scroll hook for the my-leave list: whenever EndlessScrollListener calls onLoadMore, this
 * asks the activity for its next page through loadNextPage. The page and count arguments are
 * ignored, leaving paging state to the activity.
 */
package com.fensaro.leaveManagmentModule.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.EndlessScrollListener;

class MyLeaveScrollListener extends EndlessScrollListener {
    final FacultyMyLeaveActivity activity;

    MyLeaveScrollListener(FacultyMyLeaveActivity facultyMyLeaveActivity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = facultyMyLeaveActivity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        this.activity.loadNextPage();
    }
}
