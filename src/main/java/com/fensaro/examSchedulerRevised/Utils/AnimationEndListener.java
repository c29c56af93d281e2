/*
 * Turns Android's three animation callbacks into the single onFinish callback of
 * AnimationUtils2.AnimationListener. Only the end event is passed on.
 */
package com.fensaro.examSchedulerRevised.Utils;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
  /**
   * This is called without a null check, so it must be set for onAnimationEnd to work.
   */
  final AnimationUtils2.AnimationListener listener;

  AnimationEndListener(AnimationUtils2.AnimationListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    listener.onFinish();
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
