/*
 * Endless-scroll hook for the remarks list. When the base listener asks for more items, it calls
 * the activity's loadMore and ignores the page and count it is given, so paging state lives in the
 * activity.
 */
package com.fensaro.userRemarksModule;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.EndlessScrollListener;

class RemarksListScrollListener extends EndlessScrollListener {
    final RemarksListFacultyAdminActivity activity;

    RemarksListScrollListener(RemarksListFacultyAdminActivity remarksListFacultyAdminActivity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = remarksListFacultyAdminActivity;
    }

    @Override
    public void onLoadMore(int page, int itemCount) {
        this.activity.loadMore();
    }
}
