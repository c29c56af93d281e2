/*
 * Dialog button handler that only closes the dialog. AddDueExpenseVoucherActivity stays open with
 * its result unchanged, and onClick never reads the stored activity reference.
 */
package com.fensaro.expenseModule.activity;

import android.content.DialogInterface;

class AddDueExpenseVoucherDismissListener implements DialogInterface.OnClickListener {
    final AddDueExpenseVoucherActivity activity;

    AddDueExpenseVoucherDismissListener(AddDueExpenseVoucherActivity dueExpenseVoucherActivity) {
        this.activity = dueExpenseVoucherActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
    }
}
