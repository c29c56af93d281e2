package com.fensaro.calenderModule.Exam;

import android.widget.AbsListView;

class ExamWiseScrollListener implements AbsListView.OnScrollListener {
    final ExamWise wise;

    ExamWiseScrollListener(ExamWise examWise) {
        this.wise = examWise;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // firstVisibleItem + visibleItemCount is one past the last visible row. When it equals totalItemCount, the last item is on screen.
        int visibleEnd = firstVisibleItem + visibleItemCount;
        // Load the next page once the end of the list is reached
        if (visibleEnd == totalItemCount && this.wise.itemCount != visibleEnd) {
            if (!this.wise.isLoading && this.wise.hasMore) {
                this.wise.pageNUmber++;
                this.wise.loadExamResults();
            }
            // Recording the handled count stops repeated scroll callbacks at the same bottom from
            // requesting again.
            this.wise.itemCount = visibleEnd;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
