package com.fensaro.expenseModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

/**
 * Keeps the blur overlay in step with the filter sheet. The states are 3 expanded, 4 collapsed and
 * 5 hidden.
 */
class ExpenseVoucherListBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListBottomSheetCallback(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onStateChanged(View view, int i) {
        if (3 == i) {
            this.activity.getSupportActionBar().hide();
        }
        if (4 == i) {
            // 8 is View.GONE. The overlay is removed once the sheet has collapsed.
            this.activity.findViewById(R.id.viewBlur).setVisibility(8);
        }
        if (5 == i) {
            this.activity.getSupportActionBar().show();
        }
    }

    @Override
    public void onSlide(View view, float f) {
        // 0 is View.VISIBLE. Alpha follows the slide offset; for example, an offset of 0.5 gives a
        // half-transparent overlay.
        this.activity.findViewById(R.id.viewBlur).setVisibility(0);
        this.activity.findViewById(R.id.viewBlur).setAlpha(f);
    }
}
