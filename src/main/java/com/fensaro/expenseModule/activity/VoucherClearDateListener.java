package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class VoucherClearDateListener implements View.OnClickListener {
    final AddExpenseVoucherActivity activity;

    VoucherClearDateListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        // Clears the expense date field, then opens the expense date picker for a new entry.
        activity.edtExpenseDate.setText("");
        activity.showExpenseDatePicker();
    }
}
