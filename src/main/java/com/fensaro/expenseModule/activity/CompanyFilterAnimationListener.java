/*
 * After an AnimationUtils2 animation finishes, scrolls ExpenseVoucherListActivity's
 * nestedSvFilterCompany to llExpandCompany through the activity's static scrollToView, so
 * scrolling starts only once the animation has ended.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class CompanyFilterAnimationListener implements AnimationUtils2.AnimationListener {
    final ExpenseVoucherListActivity activity;

    CompanyFilterAnimationListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onFinish() {
        ExpenseVoucherListActivity.scrollToView(this.activity.nestedSvFilterCompany, this.activity.llExpandCompany);
    }
}
