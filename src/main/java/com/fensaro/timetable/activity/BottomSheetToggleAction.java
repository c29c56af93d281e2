/*
 * Toggles the activity's bottom sheet: as a Runnable, it flips between collapsed and expanded
 * based on the state read from the activity's shared bottomSheetBehavior.
 */
package com.fensaro.timetable.activity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetToggleAction implements Runnable {

    final TimeTableActivity activity;

    BottomSheetToggleAction(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.bottomSheet.requestLayout();
            activity.bottomSheet.invalidate();
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {

            // Any state other than collapsed, including dragging or settling, collapses the sheet.
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
