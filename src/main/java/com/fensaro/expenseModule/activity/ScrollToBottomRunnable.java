/*
 * Runnable that scrolls a NestedScrollView to a target view's bottom edge. Posting it lets the
 * scroll run once the layout has placed the target.
 */
package com.fensaro.expenseModule.activity;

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
        // getBottom is measured from the target's parent, so the vertical offset matches the
        // target's place in the scroll content only when the target sits directly in that content.
        scrollView.scrollTo(500, target.getBottom());
    }
}
