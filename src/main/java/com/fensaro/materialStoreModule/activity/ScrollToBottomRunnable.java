/*
 * Scrolls a NestedScrollView to x 500 and to the target view's bottom edge. That edge is read when
 * the runnable runs, so it reflects the layout at that moment.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;

final class ScrollToBottomRunnable implements Runnable {
    final NestedScrollView scrollView;
    final View target;

    ScrollToBottomRunnable(NestedScrollView scrollView, View target) {
        this.scrollView = scrollView;
        this.target = target;
    }

    @Override
    public void run() {
        scrollView.scrollTo(500, target.getBottom());
    }
}
