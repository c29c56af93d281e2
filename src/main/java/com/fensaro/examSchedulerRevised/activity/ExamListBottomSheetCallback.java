/*
 * Adjusts the exam list screen to its bottom sheet's state. An open sheet hides the create button
 * and the action bar and dims the background, and a hidden sheet brings them back.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class ExamListBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final ExamScheduleListActivity activity;

    ExamListBottomSheetCallback(ExamScheduleListActivity examScheduleListActivity) {
        this.activity = examScheduleListActivity;
    }

    /**
     * Dragging and settling states fall through all three checks and change nothing.
     */
    @Override
    public void onStateChanged(View view, int state) {
        if (BottomSheetBehavior.STATE_EXPANDED == state) {
            activity.fabCreateExam.setVisibility(View.GONE);
            activity.coordinateLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent_black));
            activity.getSupportActionBar().hide();
        }
        if (BottomSheetBehavior.STATE_COLLAPSED == state) {
            // Collapsed and hidden both reset reloadFlag to 0, while expanded leaves it alone.
            activity.reloadFlag = 0;
            activity.fabCreateExam.setVisibility(View.GONE);
            activity.coordinateLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent_black));
            activity.getSupportActionBar().hide();
        }
        if (BottomSheetBehavior.STATE_HIDDEN == state) {
            activity.reloadFlag = 0;
            // The create button returns only for user type 1; for every other type it stays
            // hidden.
            if (activity.currentUser.getUserType() == 1) {
                activity.fabCreateExam.setVisibility(View.VISIBLE);
            }
            activity.coordinateLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            activity.getSupportActionBar().show();
        }
    }

    /**
     * Slide progress is not used, so only settled states have an effect.
     */
    @Override
    public void onSlide(View view, float slideOffset) {
    }
}
