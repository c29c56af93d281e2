package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class VoucherChequeDateFocusListener implements View.OnFocusChangeListener {
    final AddExpenseVoucherActivity activity;

    VoucherChequeDateFocusListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The keyboard hides on any focus change. Gaining focus clears the cheque date field and
        // opens the cheque date picker.
        AppUtils.hideKeyboard(activity.activity);
        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
            activity.edtChequeDate.setText("");
            activity.showChequeDatePicker();
        }
    }
}
