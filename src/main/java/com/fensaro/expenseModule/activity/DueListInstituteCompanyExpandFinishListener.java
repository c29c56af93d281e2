/*
 * On an AnimationUtils2 onFinish callback, passes the activity's nestedSvInstituteCompany and
 * llExpandInstituteCompany to the static AddExpenseVoucherFromDueListActivity.scrollToView,
 * reading both fields when the callback runs.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class DueListInstituteCompanyExpandFinishListener implements AnimationUtils2.AnimationListener {
    final AddExpenseVoucherFromDueListActivity activity;

    DueListInstituteCompanyExpandFinishListener(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        AddExpenseVoucherFromDueListActivity.scrollToView(activity.nestedSvInstituteCompany, activity.llExpandInstituteCompany);
    }
}
