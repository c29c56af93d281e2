/*
 * Moves the activity's percentile seek bar to each value the animation produces.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.animation.ValueAnimator;

class ExamResultStudentSeekBarAnimator implements ValueAnimator.AnimatorUpdateListener {

    final ExamResultStudentActivity activity;

    ExamResultStudentSeekBarAnimator(ExamResultStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as one made with ValueAnimator.ofInt does; a
        // Float value makes this cast throw.
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        activity.seekBarPercentileData.setProgress(animatedValue);
    }
}
