/*
 * On an AnimationUtils2 onFinish callback, passes nestedSvInstituteCompany and
 * llExpandInstituteCompany from the activity to the static AddExpenseVoucherActivity.scrollToView;
 * both fields are read when the callback runs.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class AddVoucherInstituteExpandFinishListener implements AnimationUtils2.AnimationListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherInstituteExpandFinishListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        AddExpenseVoucherActivity.scrollToView(activity.nestedSvInstituteCompany, activity.llExpandInstituteCompany);
    }
}
