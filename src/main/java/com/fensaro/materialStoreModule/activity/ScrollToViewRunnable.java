package com.fensaro.materialStoreModule.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scrolls a NestedScrollView down to a target view's bottom edge.
 */
final class ScrollToViewRunnable implements Runnable {
    final NestedScrollView scrollView;
    final View target;

    /**
     * The target's bottom is read when run executes, not here, so posting this after layout picks
     * up the laid-out position.
     */
    ScrollToViewRunnable(NestedScrollView scrollView, View target) {
        this.scrollView = scrollView;
        this.target = target;
    }

    @Override
    public void run() {
        // This method is used to scroll to the specified view
        scrollView.scrollTo(500, target.getBottom());
    }
}
