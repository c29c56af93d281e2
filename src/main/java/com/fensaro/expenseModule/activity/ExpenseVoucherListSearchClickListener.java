/*
 * On click, hides the soft keyboard and opens the To date picker of the voucher list screen.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

/**
 * Method Description:
 * Click listener - opens the to-date picker
 */
class ExpenseVoucherListSearchClickListener implements View.OnClickListener {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListSearchClickListener(ExpenseVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        // toDate is not cleared here, so the stored value stays until a new date is picked.
        activity.showToDatePicker();
    }
}
