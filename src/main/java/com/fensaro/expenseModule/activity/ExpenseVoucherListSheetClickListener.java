/*
 * Applies the filter sheet. Each registered listener receives a filter built fresh at click time,
 * and then an expanded bottom sheet is hidden.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Method Description:
 * Fires the filter callbacks and hides the bottom sheet if it is expanded
 */
class ExpenseVoucherListSheetClickListener implements View.OnClickListener {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListSheetClickListener(ExpenseVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each listener is optional: a null one is skipped, and when both are set one click
        // delivers both filters.
        if (activity.voucherRowChosenListener != null)
            activity.voucherRowChosenListener.onVoucherRowChosen(activity.buildVoucherFilter());

        if (activity.dueRowChosenListener != null)
            activity.dueRowChosenListener.onDueRowChosen(activity.buildDueFilter());

        int page = ExpenseVoucherListActivity.selectedPage;
        // The sheet is hidden only from the expanded state, and in any other state it is left as
        // it is.
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
