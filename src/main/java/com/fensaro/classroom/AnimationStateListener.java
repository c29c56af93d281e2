/*
 * Clears the fragment's isRefreshing flag when an animation ends, so the fragment can tell the
 * animation has finished; start and repeat events do nothing.
 */
package com.fensaro.classroom;

import android.view.animation.Animation;

class AnimationStateListener implements Animation.AnimationListener {
    final ClassRoomListFragment fragment;

    AnimationStateListener(ClassRoomListFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.fragment.isRefreshing = false;
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
