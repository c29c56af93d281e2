/*
 * Once the institute section's expand animation reports that it has finished, scrolls the due
 * voucher screen's institute scroll view to that section.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

/**
 * Method Description:
 * Listener fired when institute section expand animation finishes
 */
class AddDueVoucherInstituteFinishListener implements AnimationUtils2.AnimationListener {
    final AddDueExpenseVoucherActivity activity;

    AddDueVoucherInstituteFinishListener(AddDueExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Scrolling runs here, after the animation, so it targets the section at its expanded
        // size. The static helper takes both the scroll view and the section.
        AddDueExpenseVoucherActivity.scrollToView(activity.nestedSvExpenseInstitute, activity.llExpandExpenseInstitute);
    }
}
