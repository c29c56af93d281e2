package com.fensaro.calenderModule.Exam;

import android.widget.AbsListView;

class ExamWiseScrollListener implements AbsListView.OnScrollListener {
    final ExamWise wise;

    ExamWiseScrollListener(ExamWise examWise) {
        this.wise = examWise;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // i + i2 is one past the last visible row. When it equals i3, the last item is on screen.
        int i4 = i + i2;
        // Load the next page once the end of the list is reached
        if (i4 == i3 && this.wise.itemCount != i4) {
            if (!this.wise.isLoading && this.wise.hasMore) {
                this.wise.pageNUmber++;
                this.wise.loadExamResults();
            }
            // Recording the handled count stops repeated scroll callbacks at the same bottom from
            // requesting again.
            this.wise.itemCount = i4;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
