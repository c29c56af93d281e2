package com.fensaro.examSchedulerRevised.activity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * When getState() gives STATE_COLLAPSED the sheet is laid out again and sent to expanded. Any other value
 * sends it to collapsed.
 */
class ExamResultSubjectWiseBottomSheetToggler implements Runnable {

    final ExamResultSubjectWiseSummeryActivity activity;

    ExamResultSubjectWiseBottomSheetToggler(ExamResultSubjectWiseSummeryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {

            // Relayout runs before the expand request, as the sheet callback does on every state
            // change.
            activity.viewBottomSheet.requestLayout();
            activity.viewBottomSheet.invalidate();
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        } else {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
