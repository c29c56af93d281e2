/*
 * When the animation this listener is attached to finishes, calls the static
 * ExpenseVoucherListActivity.scrollToView with nestedSvFilterInstitute and llExpandInstitute.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class InstituteFilterFinishListener implements AnimationUtils2.AnimationListener {
    final ExpenseVoucherListActivity activity;

    InstituteFilterFinishListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onFinish() {
        ExpenseVoucherListActivity.scrollToView(this.activity.nestedSvFilterInstitute, this.activity.llExpandInstitute);
    }
}
