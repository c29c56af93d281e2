/*
 * Handles the positive button of the due-voucher delete dialog. It closes the dialog, then passes
 * the stored voucher and position to the adapter listener's onDelete.
 */
package com.fensaro.expenseModule.adapter;

import android.content.DialogInterface;

// Confirm listener — on confirm, fires the delete callback on the parent adapter
class DueVoucherDeleteConfirmListener implements DialogInterface.OnClickListener {

    final DueVoucherDeleteDialogListener dueVoucherListener;

    DueVoucherDeleteConfirmListener(DueVoucherDeleteDialogListener dueVoucherListener) {
        this.dueVoucherListener = dueVoucherListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Voucher and position come from the dialog listener that built this dialog, so the delete
        // goes to the row whose menu was opened.
        dueVoucherListener.adapter.listener.onDelete(dueVoucherListener.voucher, dueVoucherListener.position);
    }
}
