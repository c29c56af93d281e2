package com.fensaro.expenseModule.activity;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog and leaves the screen open.
 */
class AddDueExpenseVoucherDismissListener implements DialogInterface.OnClickListener {
    final AddDueExpenseVoucherActivity activity;

    AddDueExpenseVoucherDismissListener(AddDueExpenseVoucherActivity dueExpenseVoucherActivity) {
        this.activity = dueExpenseVoucherActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        dialogInterface.dismiss();
    }
}
