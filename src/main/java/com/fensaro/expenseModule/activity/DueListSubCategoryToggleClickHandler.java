/*
 * Forwards each click to toggleSubCategory on AddExpenseVoucherFromDueListActivity with its
 * btnToggleSubCategory, ignoring the clicked view; DueListSubCategoryToggleClickListener does the
 * same.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class DueListSubCategoryToggleClickHandler implements View.OnClickListener {
    final AddExpenseVoucherFromDueListActivity activity;

    DueListSubCategoryToggleClickHandler(AddExpenseVoucherFromDueListActivity addExpenseVoucherFromDueListActivity) {
        this.activity = addExpenseVoucherFromDueListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleSubCategory(activity.btnToggleSubCategory);
    }
}
