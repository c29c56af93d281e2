/*
 * Behaves the same as AddDueExpenseVoucherToggleSubCategoryClickListener: whichever view is
 * clicked, it toggles the sub-category section using the activity's btnToggleSubCategory.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class AddDueExpenseVoucherToggleSubCategoryTapListener implements View.OnClickListener {
    final AddDueExpenseVoucherActivity activity;

    AddDueExpenseVoucherToggleSubCategoryTapListener(AddDueExpenseVoucherActivity dueExpenseVoucherActivity) {
        this.activity = dueExpenseVoucherActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleSubCategoryExpand(this.activity.btnToggleSubCategory);
    }
}
