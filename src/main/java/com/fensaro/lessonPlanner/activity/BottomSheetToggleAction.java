/*
 * Toggles the activity's bottom sheet when run: a collapsed sheet is laid out again and expanded,
 * and a sheet in any other state is collapsed.
 */
package com.fensaro.lessonPlanner.activity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetToggleAction implements Runnable {

    final LessonPlannerTimeTableListActivity activity;

    BottomSheetToggleAction(LessonPlannerTimeTableListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.bottomSheet.requestLayout();
            activity.bottomSheet.invalidate();
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
