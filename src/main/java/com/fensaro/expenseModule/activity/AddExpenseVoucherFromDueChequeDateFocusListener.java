/*
 * Focus handler for the cheque date field of AddExpenseVoucherFromDueListActivity. Any focus
 * change hides the keyboard. Gaining focus also empties the field and opens the cheque date
 * picker, so the date is chosen from the picker instead of typed.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class AddExpenseVoucherFromDueChequeDateFocusListener implements View.OnFocusChangeListener {
    final AddExpenseVoucherFromDueListActivity activity;

    AddExpenseVoucherFromDueChequeDateFocusListener(AddExpenseVoucherFromDueListActivity addExpenseVoucherFromDueListActivity) {
        this.activity = addExpenseVoucherFromDueListActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        AppUtils.hideKeyboard(this.activity.activity);
        if (hasFocus) {
            AppUtils.hideKeyboard(this.activity.activity);
            this.activity.edtChequeDate.setText("");
            this.activity.showChequeDatePicker();
        }
    }
}
