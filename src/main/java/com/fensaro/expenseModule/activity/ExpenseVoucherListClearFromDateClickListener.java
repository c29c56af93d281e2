/*
 * Clears the From date filter of the voucher list screen.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

/**
 * Method Description:
 * Clears the From date field
 */
class ExpenseVoucherListClearFromDateClickListener implements View.OnClickListener {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListClearFromDateClickListener(ExpenseVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The stored fromDate and the visible field are both reset, so the filter value and the
        // display agree.
        activity.fromDate = "";
        activity.edtExpenseFromDate.setText("");
    }
}
