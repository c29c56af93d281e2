/*
 * Animation listener that runs when the institute/company section's animation finishes, calling
 * the activity's static scrollToView so the institute/company NestedScrollView scrolls toward the
 * expanded layout.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class AddDueExpenseVoucherInstituteSheetFinishListener implements AnimationUtils2.AnimationListener {
    final AddDueExpenseVoucherActivity activity;

    AddDueExpenseVoucherInstituteSheetFinishListener(AddDueExpenseVoucherActivity dueExpenseVoucherActivity) {
        this.activity = dueExpenseVoucherActivity;
    }

    @Override
    public void onFinish() {
        AddDueExpenseVoucherActivity.scrollToView(this.activity.nestedSvInstituteCompany, this.activity.llExpandInstituteCompany);
    }
}
