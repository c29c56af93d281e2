package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class VoucherDateFocusListener implements View.OnFocusChangeListener {
    final AddExpenseVoucherActivity activity;

    VoucherDateFocusListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The keyboard hides on any focus change. Gaining focus clears the expense date and opens
        // the expense date picker.
        AppUtils.hideKeyboard(activity.activity);
        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
            activity.edtExpenseDate.setText("");
            activity.showExpenseDatePicker();

        }
    }
}
