/*
 * Runnable that scrolls a NestedScrollView so its vertical offset equals the target view's bottom
 * edge.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;

final class ScrollToBottomRunnable2 implements Runnable {
    final NestedScrollView scrollView;
    final View targetView;

    ScrollToBottomRunnable2(NestedScrollView scrollView, View targetView) {
        this.scrollView = scrollView;
        this.targetView = targetView;
    }

    @Override
    public void run() {
        // getBottom() is measured within the target's parent. Both offsets, including the fixed x
        // of 500, are clamped by NestedScrollView to its scroll range.
        scrollView.scrollTo(500, targetView.getBottom());
    }
}
