/*
 * Scroll listener for the pending list. It asks the fragment to load more whenever the last item
 * is on screen and records the first visible position after every scroll.
 */
package com.fensaro.leaveManagmentModule.activity;

import androidx.recyclerview.widget.RecyclerView;

class PendingLeaveScrollListener extends RecyclerView.OnScrollListener {
    final FacultyLeaveManagementPendingFragment fragment;

    PendingLeaveScrollListener(FacultyLeaveManagementPendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = fragment.layoutManager.getChildCount();
        int totalItemCount = fragment.layoutManager.getItemCount();
        // Example: 5 visible items starting at position 15 out of 20 gives 5 + 15 >= 20, so
        // loadMore runs.
        int pastVisibleItems = fragment.layoutManager.findFirstVisibleItemPosition();
        // Load the next page once the end of the list is visible
        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
            // A negative first position means no item is laid out, so no load is requested.
            if (pastVisibleItems >= 0) {
                fragment.loadMore();
            }
        }
        fragment.firstVisibleItem = pastVisibleItems;
    }
}
