package com.fensaro.examSchedulerRevised.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view's layout height linearly from 0 to targetHeight, whatever its starting height.
 */
final class HeightExpandAnimation extends Animation {
  final View targetView;
  final int targetHeight;

  HeightExpandAnimation(View targetView, int targetHeight) {
    this.targetView = targetView;
    this.targetHeight = targetHeight;
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation transformation) {
    // For example, with targetHeight 200 and time 0.5, the height is 100. On the last frame the
    // height becomes WRAP_CONTENT, so the view can follow later content changes.
    targetView.getLayoutParams().height =
        interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
    targetView.requestLayout();
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
