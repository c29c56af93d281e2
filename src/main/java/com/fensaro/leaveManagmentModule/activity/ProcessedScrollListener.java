package com.fensaro.leaveManagmentModule.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the fragment for more processed leaves while the list is near its end. It runs on every
 * scroll callback, so loadMore can repeat while the condition holds.
 */
class ProcessedScrollListener extends RecyclerView.OnScrollListener {
    final LeaveManagementProcessedFragment fragment;


    ProcessedScrollListener(LeaveManagementProcessedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Get LinearLayoutManager to retrieve information about the currently visible
        // items in the RecyclerView.
        LinearLayoutManager layoutManager =
                fragment.layoutManager;
        int visibleThreshold = fragment.layoutManager.getChildCount();
        int totalItemCount = fragment.layoutManager.getItemCount();
        int firstVisibleItems = layoutManager.findFirstVisibleItemPosition();

        // Automatically load our next page of list items if the user has scrolled down
        // the list enough to be within the visible threshold.
        if ((visibleThreshold + firstVisibleItems) >= totalItemCount && firstVisibleItems >= 0) {
            fragment.loadMore();
        }

        // Record the scrolled position for later use.
        fragment.pendingCount = firstVisibleItems;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
