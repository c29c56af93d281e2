/*
 * Animation listener that runs when the sub-category section's animation finishes, calling the
 * activity's static scrollToView so the sub-category NestedScrollView scrolls toward the expanded
 * sub-category layout.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class AddDueExpenseVoucherSubCategorySheetFinishListener implements AnimationUtils2.AnimationListener {
    final AddDueExpenseVoucherActivity activity;

    AddDueExpenseVoucherSubCategorySheetFinishListener(AddDueExpenseVoucherActivity dueExpenseVoucherActivity) {
        this.activity = dueExpenseVoucherActivity;
    }

    @Override
    public void onFinish() {
        AddDueExpenseVoucherActivity.scrollToView(this.activity.nestedSvExpenseSubCategory, this.activity.llExpandExpenseSubCategory);
    }
}
