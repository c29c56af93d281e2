/*
 * Runnable that sets the scroll offsets to x 500 and y equal to the anchor view's bottom;
 * NestedScrollView clamps both to its scrollable range.
 */
package com.fensaro.Utils;

import android.view.View;

import androidx.core.widget.NestedScrollView;

final class ScrollToBottomTask implements Runnable {
  final NestedScrollView scrollView;
  final View anchorView;
  
  ScrollToBottomTask(NestedScrollView scrollView, View anchorView)
  {
    this.scrollView = scrollView;
    this.anchorView = anchorView;
  }
  
  @Override
  public void run() {
    this.scrollView.scrollTo(500, this.anchorView.getBottom());
  }
}
