package com.fensaro.userRemarksModule;

import android.view.View;

import androidx.core.widget.NestedScrollView;

// Scrolls a NestedScrollView to the bottom of the given target after layout.
final class ScrollToBottomRunnable implements Runnable {
    final NestedScrollView scrollView; final View target;
    ScrollToBottomRunnable(NestedScrollView s, View v) { this.scrollView=s; this.target=v; }
    /**
     * x is fixed at 500. y is the target's bottom edge, read when the runnable runs, which is
     * after layout if it was posted.
     */
    @Override public void run(){ scrollView.scrollTo(500, target.getBottom());}
}
