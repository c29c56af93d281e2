package com.fensaro.classroom;

import android.view.animation.Animation;

/**
 * Listener of the list's move-to-center animation; the list needs nothing done around it.
 */
class MoveToCenterAnimationListener implements Animation.AnimationListener {
    final ClassRoomListFragment fragment;

    MoveToCenterAnimationListener(ClassRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
