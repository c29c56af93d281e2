/*
 * Handles the positive button of the expense-voucher delete dialog. It dismisses the dialog, then
 * calls the adapter listener's onDelete with the voucher and position saved on the
 * ExpenseDeleteDialogListener that created it.
 */
package com.fensaro.expenseModule.adapter;

import android.content.DialogInterface;

class ExpenseDeleteConfirmListener implements DialogInterface.OnClickListener {

    final ExpenseDeleteDialogListener dialogListener;

    ExpenseDeleteConfirmListener(ExpenseDeleteDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        dialogListener.adapter.listener.onDelete(dialogListener.voucher, dialogListener.position);
    }
}
