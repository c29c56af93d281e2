package com.fensaro.calenderModule.ParentDashboardNew;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the search toolbar once its closing reveal has run.
 */
class HideViewOnEndListener extends AnimatorListenerAdapter {

    final DashboardActivity activity;
    final boolean isShow;
    final View view;

    HideViewOnEndListener(DashboardActivity activity, boolean isShow, View view) {
        this.activity = activity;
        this.isShow = isShow;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!isShow) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
