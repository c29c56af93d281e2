package com.fensaro.calenderModule;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.classroom.utill.CommonUtil;

/**
 * Requests the next page of SMS rows at the current offset when the list is scrolled to its end,
 * no search narrows it and fewer rows than the report's total (pageCount) are loaded.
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
        if (!status.loading && status.searchField.getText().length() == 0 && status.reports.length() < status.pageCount
                && firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
            if (CommonUtil.isNetworkAvailable(status)) {
                status.loading = true;
                status.loadDeliveryStatus(status.offset);
            }
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
