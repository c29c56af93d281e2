/*
 * Calls ExpenseVoucherListActivity.togglePaymentMethodList with btnToggleFilterPaymentMethod on
 * every tap; the clicked view itself is ignored.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class PaymentMethodClickListener implements View.OnClickListener {
    final ExpenseVoucherListActivity activity;

    PaymentMethodClickListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.togglePaymentMethodList(this.activity.btnToggleFilterPaymentMethod);
    }
}
