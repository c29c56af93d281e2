/*
 * After an AnimationUtils2 animation finishes, scrolls nestedSvFilterVendor to llExpandVendor
 * through ExpenseVoucherListActivity's static scrollToView, so scrolling waits until the animation
 * has ended.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class VendorFilterAnimationListener implements AnimationUtils2.AnimationListener {
    final ExpenseVoucherListActivity activity;

    VendorFilterAnimationListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onFinish() {
        ExpenseVoucherListActivity.scrollToView(this.activity.nestedSvFilterVendor, this.activity.llExpandVendor);
    }
}
