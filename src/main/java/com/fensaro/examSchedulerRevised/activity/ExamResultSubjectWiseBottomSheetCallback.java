/*
 * Keeps a blur overlay in step with a bottom sheet. The overlay is shown while the sheet slides,
 * fades with the slide offset, and is hidden once the sheet is collapsed.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class ExamResultSubjectWiseBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final ExamResultSubjectWiseSummeryActivity activity;

    ExamResultSubjectWiseBottomSheetCallback(ExamResultSubjectWiseSummeryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // The sheet is laid out and redrawn on every state change, not only on collapse.
        bottomSheet.requestLayout();
        bottomSheet.invalidate();

        if (newState == BottomSheetBehavior.STATE_COLLAPSED)
            activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // Alpha follows the offset, which BottomSheetBehavior reports as 0 when collapsed and 1
        // when expanded, so a sheet halfway open gives 0.5.
        activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.viewBlur). setAlpha(slideOffset);
    }
}
