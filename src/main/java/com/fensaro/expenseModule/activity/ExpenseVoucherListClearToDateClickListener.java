package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

/**
 * Method Description:
 * Clears the To date field and opens the date picker
 */
class ExpenseVoucherListClearToDateClickListener implements View.OnClickListener {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListClearToDateClickListener(ExpenseVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        // The field is emptied first, so the old date is not shown while a new one is picked.
        activity.edtExpenseToDate.setText("");
        activity.showFromDatePicker();
    }
}
