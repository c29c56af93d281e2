/*
 * Runnable that scrolls the stored NestedScrollView vertically to the target view's bottom edge.
 * The target's position is read only when run executes, not at construction.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;

final class ScrollToViewRunnable implements Runnable {
    final NestedScrollView scrollView;
    final View target;

    ScrollToViewRunnable(NestedScrollView nestedScrollView, View view) {
        this.scrollView = nestedScrollView;
        this.target = view;
    }

    @Override
    public void run() {
        this.scrollView.scrollTo(500, this.target.getBottom());
    }
}
