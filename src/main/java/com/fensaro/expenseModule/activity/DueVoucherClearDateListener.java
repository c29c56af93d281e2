/*
 * Click handler on the add-due-voucher screen: it hides the keyboard, blanks edtExpenseDate and
 * calls showDatePicker, the same steps as DueVoucherClearDateButtonListener.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class DueVoucherClearDateListener implements View.OnClickListener {
    final AddDueExpenseVoucherActivity activity;

    DueVoucherClearDateListener(AddDueExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        activity.edtExpenseDate.setText("");
        activity.showDatePicker();
    }
}
