/*
 * Click handler that asks the owning activity to toggle its account details selector, passing the
 * activity's btnToggleAccountDetails, read at click time, as the view to act on.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class AccountDetailsToggleListener implements View.OnClickListener {
    final AddExpenseVoucherFromDueListActivity activity;

    AccountDetailsToggleListener(AddExpenseVoucherFromDueListActivity dueListActivity) {
        this.activity = dueListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleAccountDetails(this.activity.btnToggleAccountDetails);
    }
}
