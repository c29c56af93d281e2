/*
 * Click handler that calls toggleExpenseInstitute on the activity with its btnToggleInstitute, so
 * the result is the same whichever view was clicked.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class InstituteToggleListener implements View.OnClickListener {
    final AddExpenseVoucherFromDueListActivity activity;

    InstituteToggleListener(AddExpenseVoucherFromDueListActivity dueListActivity) {
        this.activity = dueListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleExpenseInstitute(this.activity.btnToggleInstitute);
    }
}
