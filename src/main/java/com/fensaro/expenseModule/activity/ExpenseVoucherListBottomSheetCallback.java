package com.fensaro.expenseModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

/**
 * Keeps the blur overlay in step with the filter sheet.
 */
class ExpenseVoucherListBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListBottomSheetCallback(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onStateChanged(View view, int newState) {
        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
            this.activity.getSupportActionBar().hide();
        }
        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            // The overlay is removed once the sheet has collapsed.
            this.activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
        }
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            this.activity.getSupportActionBar().show();
        }
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        // Alpha follows the slide offset; for example, an offset of 0.5 gives a
        // half-transparent overlay.
        this.activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);
    }
}
