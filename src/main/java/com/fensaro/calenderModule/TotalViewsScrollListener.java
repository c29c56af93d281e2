package com.fensaro.calenderModule;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.classroom.utill.CommonUtil;

/**
 * Requests the next page of views at the current offset when the list is scrolled to its end.
 */
class TotalViewsScrollListener extends RecyclerView.OnScrollListener {
    final TotalViewsStatus status;

    TotalViewsScrollListener(TotalViewsStatus status) {
        super();
        this.status = status;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = status.layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = status.layoutManager.getChildCount();
        int totalItemCount = status.layoutManager.getItemCount();

        // Load the next page once the end of the list is reached
        if (!status.allLoaded
                && (firstVisibleItem + visibleItemCount) == totalItemCount
                && totalItemCount != 0) {
            // loading is set before the request so further scroll events do not start a duplicate.
            // The response and error listeners reset it. Offline nothing is sent and loading stays
            // false, so a scroll after the network returns asks again. An empty list never
            // triggers a load.
            if (!status.loading) {
                if (CommonUtil.isNetworkAvailable(status)) {
                    status.loading = true;
                    status.loadViews(status.offset);
                }
            }
        }

        super.onScrolled(recyclerView, dx, dy);
    }
}
