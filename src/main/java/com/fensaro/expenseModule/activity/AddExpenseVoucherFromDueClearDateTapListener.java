/*
 * Does the same as AddExpenseVoucherFromDueClearDateClickListener: it hides the keyboard, empties
 * the expense date field and opens the expense date picker.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class AddExpenseVoucherFromDueClearDateTapListener implements View.OnClickListener {
    final AddExpenseVoucherFromDueListActivity activity;

    AddExpenseVoucherFromDueClearDateTapListener(AddExpenseVoucherFromDueListActivity addExpenseVoucherFromDueListActivity) {
        this.activity = addExpenseVoucherFromDueListActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(this.activity.activity);
        this.activity.edtExpenseDate.setText("");
        this.activity.showExpenseDatePicker();
    }
}
