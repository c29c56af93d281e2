/*
 * Scrolls a NestedScrollView vertically to the target view's bottom edge when run.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import androidx.core.widget.NestedScrollView;

final class NestedScrollBottomRunnable implements Runnable {
   final NestedScrollView scrollView;
   final View target;

   NestedScrollBottomRunnable(NestedScrollView scrollView, View target) {
      this.scrollView = scrollView;
      this.target = target;
   }

   @Override
   public void run() {
      // getBottom is read at run time, so it reflects the latest layout pass and is zero before
      // the target is laid out.
      this.scrollView.scrollTo(500, this.target.getBottom());
   }
}
