/*
 * Shrinks a view's layout height linearly from startHeight to 0, then hides it with GONE on the
 * final frame.
 */
package com.fensaro.examSchedulerRevised.Utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class HeightCollapseAnimation extends Animation {
  final View targetView;
  final int startHeight;

  HeightCollapseAnimation(View targetView, int startHeight) {
    this.targetView = targetView;
    this.startHeight = startHeight;
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation transformation) {
    if (interpolatedTime == 1) {
      targetView.setVisibility(View.GONE);
    } else {
      // For example, with startHeight 200 and time 0.25, the height is 200 − 50 = 150.
      // requestLayout is needed for the parent to apply the new height.
      targetView.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
      targetView.requestLayout();
    }
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
