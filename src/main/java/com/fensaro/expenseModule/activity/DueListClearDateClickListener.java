/*
 * On a tap in AddExpenseVoucherFromDueListActivity, hides the keyboard, empties edtChequeDate and
 * only then opens the cheque date picker, so the picker always opens over a cleared field.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class DueListClearDateClickListener implements View.OnClickListener {
    final AddExpenseVoucherFromDueListActivity activity;

    DueListClearDateClickListener(AddExpenseVoucherFromDueListActivity addExpenseVoucherFromDueListActivity) {
        this.activity = addExpenseVoucherFromDueListActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(this.activity.activity);
        this.activity.edtChequeDate.setText("");
        this.activity.showChequeDatePicker();
    }
}
