/*
 * Hides the timer after its fade-out ends and clears its own listener, so later animations on the
 * view's reused animator do not hide the timer again.
 */
package com.fensaro.announcement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class TimeAnimationEnd extends AnimatorListenerAdapter {
    final HoldRecordCallback owner;

    TimeAnimationEnd(HoldRecordCallback holdRecordCallback) {
        this.owner = holdRecordCallback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.activity.mTime.setVisibility(View.INVISIBLE);
        owner.activity.timeAnimator.setListener(null);
    }
}
