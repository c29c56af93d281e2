/*
 * Sets the bottom sheet behavior to STATE_HIDDEN whatever state the sheet is in. Unlike the
 * clear-filters handler, it does not first check for STATE_EXPANDED.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hides the filter sheet.
 */
class ExpenseVoucherListFilterButtonClickListener implements View.OnClickListener {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListFilterButtonClickListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
