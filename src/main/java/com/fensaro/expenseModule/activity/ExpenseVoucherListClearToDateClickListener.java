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
        // The To date is emptied first, stored value and field, so the old one neither shows nor
        // filters while a new From date is picked.
        activity.toDate = "";
        activity.edtExpenseToDate.setText("");
        activity.showFromDatePicker();
    }
}
