/*
 * Forwards each click to toggleSubCategory with the activity's btnToggleSubCategory, ignoring the
 * clicked view, the same call AddVoucherSubCategoryToggleClickHandler makes.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class AddVoucherSubCategoryToggleClickListener implements View.OnClickListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherSubCategoryToggleClickListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleSubCategory(activity.btnToggleSubCategory);
    }
}
