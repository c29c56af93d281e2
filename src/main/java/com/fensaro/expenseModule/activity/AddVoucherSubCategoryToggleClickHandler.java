/*
 * Forwards each click to toggleSubCategory with the activity's btnToggleSubCategory, not the
 * clicked view; AddVoucherSubCategoryToggleClickListener makes the identical call.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class AddVoucherSubCategoryToggleClickHandler implements View.OnClickListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherSubCategoryToggleClickHandler(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleSubCategory(activity.btnToggleSubCategory);
    }
}
