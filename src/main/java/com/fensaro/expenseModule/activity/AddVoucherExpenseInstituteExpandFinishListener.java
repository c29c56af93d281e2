/*
 * On an AnimationUtils2 onFinish callback, hands the activity's nestedSvExpenseInstitute and
 * llExpandExpenseInstitute to the static AddExpenseVoucherActivity.scrollToView, reading both
 * fields when the callback runs rather than at construction.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class AddVoucherExpenseInstituteExpandFinishListener implements AnimationUtils2.AnimationListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherExpenseInstituteExpandFinishListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        AddExpenseVoucherActivity.scrollToView(activity.nestedSvExpenseInstitute, activity.llExpandExpenseInstitute);
    }
}
