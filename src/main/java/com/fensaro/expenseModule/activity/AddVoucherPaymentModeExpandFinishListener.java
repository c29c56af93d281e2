/*
 * On an AnimationUtils2 onFinish callback, passes the activity's nestedSvPaymentMode and
 * llExpandPaymentMode to the static AddExpenseVoucherActivity.scrollToView, reading both fields
 * when the callback runs.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class AddVoucherPaymentModeExpandFinishListener implements AnimationUtils2.AnimationListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherPaymentModeExpandFinishListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        AddExpenseVoucherActivity.scrollToView(activity.nestedSvPaymentMode, activity.llExpandPaymentMode);
    }
}
