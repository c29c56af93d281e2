package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

/**
 * Method Description:
 * Focus listener that clears the To date field and opens the date picker on focus
 */
class ExpenseVoucherListToDateFocusListener implements View.OnFocusChangeListener {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListToDateFocusListener(ExpenseVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The keyboard is hidden whether focus is gained or lost, because the date is picked
        // rather than typed.
        AppUtils.hideKeyboard(activity.activity);
        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
            // The old To date, stored value and field, is emptied before the picker opens.
            activity.toDate = "";
            activity.edtExpenseToDate.setText("");
            activity.showFromDatePicker();
        }
    }
}
