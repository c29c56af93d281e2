/*
 * Maps how far the app bar has collapsed onto the state of the activity's exam-list bottom sheet
 * and onto whether its dummyView shows.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final ExamScheduleDateWiseListActivity activity;

    AppBarOffsetListener(ExamScheduleDateWiseListActivity examScheduleDateWiseListActivity) {
        this.activity = examScheduleDateWiseListActivity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A value of 1 means fully expanded and 0 fully collapsed. With a range of 400 and an
        // offset of -100 it is 0.75, so dummyView shows. A zero range gives NaN, which fails every
        // test below, so only dummyView is hidden.
        float abs = 1.0f - (((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange()));
        if (abs == 1.0f) {
            activity.allExamsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        if (abs == 0.0f) {
            activity.allExamsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        if (abs > 0.5d) {
            activity.dummyView.setVisibility(View.VISIBLE);
        } else {
            activity.dummyView.setVisibility(View.GONE);
        }
    }
}
