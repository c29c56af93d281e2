/*
 * When run, scrolls a NestedScrollView to x 500 and to the anchor view's bottom edge, the same as
 * ScrollViewScrollRunnable.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import androidx.core.widget.NestedScrollView;

final class ScrollViewToBottomRunnable implements Runnable {
    final NestedScrollView scrollView;
    final View anchorView;

    ScrollViewToBottomRunnable(NestedScrollView scrollView, View anchorView) {
        this.scrollView = scrollView;
        this.anchorView = anchorView;
    }

    @Override
    public void run() {
        // getBottom is read when the runnable runs rather than when it is built, so it sees the
        // layout at that time.
        scrollView.scrollTo(500, anchorView.getBottom());
    }
}
