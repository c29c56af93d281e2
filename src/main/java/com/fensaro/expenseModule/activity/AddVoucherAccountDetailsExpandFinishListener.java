/*
 * Scrolls the account-details section into view: on an AnimationUtils2 onFinish callback it passes
 * the activity's nestedSvAccount and llExpandAccountDetails to the static
 * AddExpenseVoucherActivity.scrollToView.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class AddVoucherAccountDetailsExpandFinishListener implements AnimationUtils2.AnimationListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherAccountDetailsExpandFinishListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        AddExpenseVoucherActivity.scrollToView(activity.nestedSvAccount, activity.llExpandAccountDetails);
    }
}
