/*
 * Forwards each click to toggleSubCategory on AddExpenseVoucherFromDueListActivity with its
 * btnToggleSubCategory rather than the clicked view, the same call
 * DueListSubCategoryToggleClickHandler makes.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class DueListSubCategoryToggleClickListener implements View.OnClickListener {
    final AddExpenseVoucherFromDueListActivity activity;

    DueListSubCategoryToggleClickListener(AddExpenseVoucherFromDueListActivity addExpenseVoucherFromDueListActivity) {
        this.activity = addExpenseVoucherFromDueListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleSubCategory(activity.btnToggleSubCategory);
    }
}
