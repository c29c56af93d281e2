/*
 * Once an animation reports it has finished, scrolls a nested scroll view to a given layout, so
 * the scroll uses the layout's position after the animation.
 */
package com.fensaro.userRemarksModule;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class ScrollToLayoutOnFinishListener implements AnimationUtils2.AnimationListener {

    final NestedScrollView scrollView;
    final LinearLayout layout;
    final AddUserRemarksFacultyAdminActivity activity;

    ScrollToLayoutOnFinishListener(AddUserRemarksFacultyAdminActivity activity, NestedScrollView scrollView, LinearLayout layout) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.layout = layout;
    }

    @Override
    public void onFinish() {
        AddUserRemarksFacultyAdminActivity.scrollToView(scrollView, layout);
    }
}
