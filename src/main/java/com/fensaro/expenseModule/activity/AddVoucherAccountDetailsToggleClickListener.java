/*
 * Forwards each click to toggleAccountDetails with the activity's btnToggleAccountDetails, not the
 * clicked view, so the argument is the same whichever view fired.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class AddVoucherAccountDetailsToggleClickListener implements View.OnClickListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherAccountDetailsToggleClickListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleAccountDetails(activity.btnToggleAccountDetails);
    }
}
