package com.fensaro.expenseModule.activity;

import android.content.DialogInterface;

/**
 * Dialog button that abandons the due voucher.
 */
class AddDueExpenseVoucherCancelListener implements DialogInterface.OnClickListener {
    final AddDueExpenseVoucherActivity activity;

    AddDueExpenseVoucherCancelListener(AddDueExpenseVoucherActivity dueExpenseVoucherActivity) {
        this.activity = dueExpenseVoucherActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 0 is RESULT_CANCELED, so the caller sees the screen as cancelled.
        this.activity.setResult(0);
        this.activity.finish();
        dialogInterface.cancel();
        dialogInterface.dismiss();
    }
}
