/*
 * Click handler that calls togglePaymentMode on the activity with its btnTogglePaymentMode,
 * ignoring which view was actually clicked.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class PaymentModeToggleListener implements View.OnClickListener {
    final AddExpenseVoucherFromDueListActivity activity;

    PaymentModeToggleListener(AddExpenseVoucherFromDueListActivity dueListActivity) {
        this.activity = dueListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.togglePaymentMode(this.activity.btnTogglePaymentMode);
    }
}
