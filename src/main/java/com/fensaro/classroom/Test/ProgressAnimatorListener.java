/*
 * Copies each animation frame's integer value into the result fragment's percentile bar, so the
 * animator must be built with ValueAnimator.ofInt.
 */
package com.fensaro.classroom.Test;

import android.animation.ValueAnimator;

class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final TestFragment fragment;

    ProgressAnimatorListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animation_value = (int) animation.getAnimatedValue();
        fragment.percentileBar.setProgress(animation_value);
    }
}
