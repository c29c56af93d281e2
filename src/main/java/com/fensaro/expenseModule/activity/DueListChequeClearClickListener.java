/*
 * Click handler for the cheque date: it hides the keyboard for activity.activity, empties
 * edtChequeDate and then opens showChequeDatePicker.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class DueListChequeClearClickListener implements View.OnClickListener {
    final AddExpenseVoucherFromDueListActivity activity;

    DueListChequeClearClickListener(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(activity.activity);
        // Emptied before the picker opens, so no earlier date stays in the field while a new one
        // is chosen.
        activity.edtChequeDate.setText("");
        activity.showChequeDatePicker();
    }
}
