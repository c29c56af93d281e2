/*
 * Hides the slide-to-cancel hint after its fade-out ends and detaches itself. View.animate()
 * reuses one animator per view, so a listener left attached would also hide the hint after a later
 * fade-in.
 */
package com.fensaro.announcement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SlideCancelAnimationEnd extends AnimatorListenerAdapter {
    final HoldRecordCallback owner;

    SlideCancelAnimationEnd(HoldRecordCallback holdRecordCallback) {
        this.owner = holdRecordCallback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.activity.mSlideToCancel.setVisibility(View.INVISIBLE);
        owner.activity.collapseAnimator.setListener(null);
    }
}
