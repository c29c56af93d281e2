package com.fensaro.expenseModule.activity;

import android.view.View;

/**
 * Toggles the sub-category section.
 */
class AddDueExpenseVoucherToggleSubCategoryTapListener implements View.OnClickListener {
    final AddDueExpenseVoucherActivity activity;

    AddDueExpenseVoucherToggleSubCategoryTapListener(AddDueExpenseVoucherActivity dueExpenseVoucherActivity) {
        this.activity = dueExpenseVoucherActivity;
    }

    @Override
    public void onClick(View view) {
        AddDueExpenseVoucherActivity dueExpenseVoucherActivity = this.activity;
        // Always passes btnToggleSubCategory, whichever view was tapped.
        dueExpenseVoucherActivity.toggleSubCategoryExpand(dueExpenseVoucherActivity.btnToggleSubCategory);
    }
}
