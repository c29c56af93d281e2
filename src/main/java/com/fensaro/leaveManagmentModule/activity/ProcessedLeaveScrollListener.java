/*
 * Drives paging for the processed-leaves list: on each scroll callback it checks whether the last
 * item is on screen and, if so, asks the fragment for the next page.
 */
package com.fensaro.leaveManagmentModule.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ProcessedLeaveScrollListener extends RecyclerView.OnScrollListener {
    /** Fragment object. */
    ProcessedLeaveScrollListener(FacultyLeaveManagementProcessedFragment facultyLeaveManagementProcessedFragment) {
        this.fragment = facultyLeaveManagementProcessedFragment;

    }

    /** Fragment object. */
    final FacultyLeaveManagementProcessedFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Layout manager of the fragment's list.
        LinearLayoutManager layoutManager = fragment.layoutManager;
        // Get visible item count.
        int visibleItemCount = layoutManager.getChildCount();
        // Get total available items.
        int totalItemCount = layoutManager.getItemCount();
        // Get first visible position.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Example: with 10 items, the first visible at 6 and 4 visible, 6 + 4 >= 10 and the next
        // page loads. The first position is -1 when nothing is laid out, which the second check
        // rules out.
        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0) {

            fragment.loadNextPage();
        }

        // retryCount takes the first visible position on every scroll callback, including -1.
        fragment.retryCount = firstVisibleItemPosition;

    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
