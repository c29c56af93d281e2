/*
 * When the animation this listener is attached to finishes, calls the static
 * ExpenseVoucherListActivity.scrollToView with the payment-method views
 * nestedSvFilterPaymentMethod and llExpandPaymentMethod.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class PaymentFilterFinishListener implements AnimationUtils2.AnimationListener {
    final ExpenseVoucherListActivity activity;

    PaymentFilterFinishListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onFinish() {
        ExpenseVoucherListActivity.scrollToView(this.activity.nestedSvFilterPaymentMethod, this.activity.llExpandPaymentMethod);
    }
}
