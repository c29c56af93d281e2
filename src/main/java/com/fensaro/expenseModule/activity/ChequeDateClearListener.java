/*
 * Empties the cheque date field on AddExpenseVoucherActivity and then calls its
 * showChequeDatePicker, so each tap discards the old date and asks for a new one.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class ChequeDateClearListener implements View.OnClickListener {
    final com.fensaro.expenseModule.activity.AddExpenseVoucherActivity activity;

    ChequeDateClearListener(com.fensaro.expenseModule.activity.AddExpenseVoucherActivity addExpenseVoucherActivity) {
        this.activity = addExpenseVoucherActivity;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden first, through the activity's own activity field, before the
        // field is cleared.
        AppUtils.hideKeyboard(this.activity.activity);
        this.activity.edtChequeDate.setText("");
        this.activity.showChequeDatePicker();
    }
}
