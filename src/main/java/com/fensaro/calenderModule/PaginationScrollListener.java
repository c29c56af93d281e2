/*
 * Triggers the next page of attendance history on scroll. Each scroll stores the position just
 * past the last visible row in history.pageCount. When that equals the adapter total, differs from
 * history.totalCount, no load is running, records remain and the search text is empty, it
 * increments the page number and fetches with the date tags. For example, first 10 + visible 10
 * against a total of 20 loads the next page unless totalCount is 20.
 */
package com.fensaro.calenderModule;

import android.widget.AbsListView;

class PaginationScrollListener implements AbsListView.OnScrollListener {
    final HistoryAttendance history;

    PaginationScrollListener(HistoryAttendance history) {
        this.history = history;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        history.pageCount = firstVisibleItem + visibleItemCount;
        if (history.pageCount == totalItemCount && history.totalCount != history.pageCount && (!history.isLoading) && history.hasRecords) {

            if (history.searchQuery.isEmpty()) {
                history.pageNumber++;
                history.fetchAttendanceList((String) history.fromDateView.getTag(), (String) history.toDateView.getTag(), true);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
