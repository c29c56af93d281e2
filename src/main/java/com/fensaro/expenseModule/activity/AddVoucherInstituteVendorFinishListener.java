/*
 * When the institute/vendor section's expand animation finishes, scrolls the voucher screen's
 * institute/vendor scroll view to that section.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

/**
 * Method Description:
 * Listener fired when institute/vendor expand animation finishes
 */
class AddVoucherInstituteVendorFinishListener implements AnimationUtils2.AnimationListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherInstituteVendorFinishListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Scrolling waits for the animation's end so it targets the section at its expanded size,
        // not part way through growing.
        AddExpenseVoucherActivity.scrollToView(activity.nestedSvInstituteVendor, activity.llExpandInstituteVendor);
    }
}
