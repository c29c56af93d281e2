/*
 * Click handler that clears the list screen's to-date filter, resetting both the stored toDate
 * string and the text in edtExpenseToDate so the two stay in step.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class ExpenseDateClearListener implements View.OnClickListener {
    final ExpenseVoucherListActivity activity;

    ExpenseDateClearListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toDate = "";
        this.activity.edtExpenseToDate.setText("");
    }
}
