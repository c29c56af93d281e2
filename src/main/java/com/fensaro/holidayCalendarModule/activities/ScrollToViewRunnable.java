/*
 * Deferred scroll that moves a NestedScrollView to the target view's bottom edge, passing 500 as
 * the horizontal position. getBottom is read inside run, so it reflects any layout done before the
 * runnable executes.
 */
package com.fensaro.holidayCalendarModule.activities;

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
            scrollView.scrollTo(500, target.getBottom());
        }
    }
