/*
 * Scrolls a NestedScrollView so that its vertical offset equals the bottom edge of the target
 * view, measured in the target's parent coordinates. The horizontal offset is fixed at 500.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;

final class ScrollToViewRunnable implements Runnable {
    final NestedScrollView scrollView;
    final View target;

    ScrollToViewRunnable(NestedScrollView scrollView, View target) {
        this.scrollView = scrollView;
        this.target = target;
    }
    @Override
    public void run() {
        scrollView.scrollTo(500, target.getBottom());
    }
}
