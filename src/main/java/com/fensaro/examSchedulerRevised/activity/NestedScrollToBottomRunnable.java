/*
 * Scrolls a nested scroll view to a fixed x of 500 and a y equal to the target's bottom edge,
 * measured from the target's parent.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;

final class NestedScrollToBottomRunnable implements Runnable {

    final NestedScrollView scrollView;
    final View target;
    NestedScrollToBottomRunnable(NestedScrollView scrollView, View target) {
        this.scrollView = scrollView;
        this.target = target;
    }

    @Override
    public void run() {
        // Needs layout to have happened first, since getBottom is 0 before the target is laid out.
        scrollView.scrollTo(500, target.getBottom());
    }
}
