/*
 * Hides the soft keyboard, empties the cheque date field and opens the cheque date picker again.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

/**
 * Method Description:
 * Clear cheque date field click listener
 */
class AddVoucherChequeDateClearClickListener implements View.OnClickListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherChequeDateClearClickListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        // The field is emptied before the picker opens, so the old date is not shown while a new
        // one is chosen.
        activity.edtChequeDate.setText("");
        activity.showChequeDatePicker();
    }
}
