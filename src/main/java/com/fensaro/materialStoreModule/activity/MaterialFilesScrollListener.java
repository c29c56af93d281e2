/*
 * Starts loading more files once the list can no longer scroll down.
 */
package com.fensaro.materialStoreModule.activity;

import androidx.recyclerview.widget.RecyclerView;

class MaterialFilesScrollListener extends RecyclerView.OnScrollListener {
    final MaterialFilesListActivity activity;

    MaterialFilesScrollListener(MaterialFilesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(1) is false at the bottom edge. isLoading is set before loadFiles,
        // so later scroll-state changes don't start a second load until the flag is cleared again.
        if (!activity.isLoading && !recyclerView.canScrollVertically(1)) {
            activity.isLoading = true;
            activity.loadFiles();
        }
    }
}
