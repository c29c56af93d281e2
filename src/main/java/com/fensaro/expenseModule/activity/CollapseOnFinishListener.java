/*
 * Animation callback for AddExpenseVoucherFromDueListActivity. When an AnimationUtils2 animation
 * finishes, it calls the activity's static scrollToView with nestedSvPaymentMode and
 * llExpandPaymentMode, both read when the animation ends.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class CollapseOnFinishListener implements AnimationUtils2.AnimationListener {
    final AddExpenseVoucherFromDueListActivity activity;

    CollapseOnFinishListener(AddExpenseVoucherFromDueListActivity dueListActivity) {
        this.activity = dueListActivity;
    }

    @Override
    public void onFinish() {
        AddExpenseVoucherFromDueListActivity.scrollToView(this.activity.nestedSvPaymentMode, this.activity.llExpandPaymentMode);
    }
}
