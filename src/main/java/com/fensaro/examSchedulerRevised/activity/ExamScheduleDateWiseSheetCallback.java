/*
 * Keeps the activity's blur overlay in step with a bottom sheet. Any slide makes the overlay
 * visible and sets its opacity, and reaching the collapsed state hides it again.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class ExamScheduleDateWiseSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final ExamScheduleDateWiseListActivity activity;

    ExamScheduleDateWiseSheetCallback(ExamScheduleDateWiseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // The blur is hidden only once the sheet settles
        // collapsed.
        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            this.activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
        }
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        this.activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
        // Between collapsed (0) and expanded (1) the offset is used directly as the alpha, so a
        // sheet halfway open gives an overlay at 0.5.
        this.activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);
    }
}
