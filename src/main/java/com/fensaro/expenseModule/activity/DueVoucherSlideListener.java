/*
 * Slide-animation listener for the add-due-voucher screen: when the animation finishes, it scrolls
 * nestedSvInstituteVendor to llExpandInstituteVendor through the activity's static scrollToView,
 * so the scroll happens after the expanded section has its final size.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class DueVoucherSlideListener implements AnimationUtils2.AnimationListener {
    final AddDueExpenseVoucherActivity activity;

    DueVoucherSlideListener(AddDueExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        AddDueExpenseVoucherActivity.scrollToView(activity.nestedSvInstituteVendor, activity.llExpandInstituteVendor);
    }
}
