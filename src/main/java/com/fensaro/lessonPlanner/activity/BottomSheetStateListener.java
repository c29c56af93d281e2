/*
 * Keeps a blur overlay in step with the activity's bottom sheet: sliding shows it with opacity
 * following the drag, and reaching the collapsed state hides it.
 */
package com.fensaro.lessonPlanner.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

    final LessonPlannerTimeTableListActivity activity;

    BottomSheetStateListener(LessonPlannerTimeTableListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        bottomSheet.requestLayout();
        bottomSheet.invalidate();
        // Hiding on collapse matters because onSlide leaves the overlay visible, only at alpha 0,
        // once the sheet is fully down.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);
    }
}
