/*
 * On an AnimationUtils2 onFinish callback, passes the activity's nestedSvExpenseSubCategory and
 * llExpandExpenseSubCategory to the static AddExpenseVoucherActivity.scrollToView, reading both
 * fields when the callback runs.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class AddVoucherSubCategoryExpandFinishListener implements AnimationUtils2.AnimationListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherSubCategoryExpandFinishListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        AddExpenseVoucherActivity.scrollToView(activity.nestedSvExpenseSubCategory, activity.llExpandExpenseSubCategory);
    }
}
