/*
 * Handles the negative button of the expense-voucher delete dialog. It only dismisses the dialog,
 * so no delete callback fires and the voucher stays in the list.
 */
package com.fensaro.expenseModule.adapter;

import android.content.DialogInterface;

// Cancel listener — dismisses the ExpenseDeleteDialogListener dialog on negative tap
class ExpenseDeleteCancelListener implements DialogInterface.OnClickListener {

    final ExpenseDeleteDialogListener dialogListener;

    ExpenseDeleteCancelListener(ExpenseDeleteDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
