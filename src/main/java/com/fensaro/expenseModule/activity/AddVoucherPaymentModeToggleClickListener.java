/*
 * Forwards each click to togglePaymentMode with the activity's btnTogglePaymentMode, so the view
 * argument of onClick has no effect on which button is passed.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class AddVoucherPaymentModeToggleClickListener implements View.OnClickListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherPaymentModeToggleClickListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.togglePaymentMode(activity.btnTogglePaymentMode);
    }
}
