/*
 * Forwards each click to toggleExpenseInstitute with the activity's btnToggleInstitute; the
 * clicked view is ignored, so the toggle target is fixed by that field alone.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class DueListInstituteToggleClickListener implements View.OnClickListener {
    final AddExpenseVoucherFromDueListActivity activity;

    DueListInstituteToggleClickListener(AddExpenseVoucherFromDueListActivity addExpenseVoucherFromDueListActivity) {
        this.activity = addExpenseVoucherFromDueListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleExpenseInstitute(activity.btnToggleInstitute);
    }
}
