/*
 * Copies each animation frame's value into the percentile seek bar so the bar moves with the
 * animator; the animator must produce Integer values for the cast to work.
 */
package com.fensaro.calenderModule.Exam;

import android.animation.ValueAnimator;

class ExamResultProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final ExamResult result;

    ExamResultProgressListener(ExamResult result) {
        this.result = result;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int progress = (Integer)animator.getAnimatedValue();
        this.result.percentileSeekBar.setProgress(progress);
    }
}
