/*
 * Opens the To date picker of the voucher list screen when the watched field gains focus.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

/**
 * Method Description:
 * Focus listener - opens the to-date picker on focus
 */
class ExpenseVoucherListFocusListener implements View.OnFocusChangeListener {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListFocusListener(ExpenseVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The keyboard is hidden on every focus change, on gain and on loss. The picker opens only
        // when focus is gained.
        AppUtils.hideKeyboard(activity.activity);
        if (hasFocus) {
            activity.showToDatePicker();
        }
    }
}
