package com.fensaro.calenderModule;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.classroom.utill.CommonUtil;

/**
 * Requests the next page of SMS rows at the current offset when the list is scrolled to its end
 * and no search narrows it.
 */
class SentSmsScrollListener extends RecyclerView.OnScrollListener {
    final SentSmsStatus status;

    SentSmsScrollListener(SentSmsStatus status) {
        this.status = status;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = status.layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = status.layoutManager.getChildCount();
        int totalItemCount = status.layoutManager.getItemCount();
        if (!status.loading && status.searchField.getText().length() == 0
                && firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
            status.loading = true;
            if (CommonUtil.isNetworkAvailable(status)) {
                status.loadDeliveryStatus(status.offset);
            }
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
