/*
 * Collapses the activity's bottom sheet on click, whatever its current state; a sheet that is
 * already collapsed is set to collapsed again.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class ExamResultSubjectWiseCollapseClickListener implements View.OnClickListener {

    final ExamResultSubjectWiseSummeryActivity activity;

    ExamResultSubjectWiseCollapseClickListener(ExamResultSubjectWiseSummeryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }
}
