/*
 * Dialog button handler that only closes its dialog and leaves the voucher screen open.
 */
package com.fensaro.expenseModule.activity;

import android.content.DialogInterface;

/**
 * Method Description:
 * Dialog dismiss listener - simply cancels the dialog
 */
class AddVoucherDialogDismissListener implements DialogInterface.OnClickListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherDialogDismissListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() runs the dialog's cancel listener, if one is set, and closes the dialog.
        // dismiss() follows it.
        dialog.cancel();
        dialog.dismiss();
    }
}
