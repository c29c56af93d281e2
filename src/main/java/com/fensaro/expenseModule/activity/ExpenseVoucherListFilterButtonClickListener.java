package com.fensaro.expenseModule.activity;

import android.view.View;

/**
 * Hides the filter sheet. 5 is BottomSheetBehavior.STATE_HIDDEN.
 */
class ExpenseVoucherListFilterButtonClickListener implements View.OnClickListener {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListFilterButtonClickListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onClick(View view) {
        // The sheet is hidden from any state, not only when it is expanded.
        this.activity.bottomSheetBehavior.setState(5);
    }
}
