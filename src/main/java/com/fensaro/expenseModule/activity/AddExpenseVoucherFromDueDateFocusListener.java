/*
 * Focus handler for the expense date field of AddExpenseVoucherFromDueListActivity. Any focus
 * change hides the keyboard. Gaining focus also empties the field and opens the expense date
 * picker, so the date is chosen from the picker rather than typed.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class AddExpenseVoucherFromDueDateFocusListener implements View.OnFocusChangeListener {
    final AddExpenseVoucherFromDueListActivity activity;

    AddExpenseVoucherFromDueDateFocusListener(AddExpenseVoucherFromDueListActivity addExpenseVoucherFromDueListActivity) {
        this.activity = addExpenseVoucherFromDueListActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        AppUtils.hideKeyboard(this.activity.activity);
        if (hasFocus) {
            AppUtils.hideKeyboard(this.activity.activity);
            this.activity.edtExpenseDate.setText("");
            this.activity.showExpenseDatePicker();
        }
    }
}
