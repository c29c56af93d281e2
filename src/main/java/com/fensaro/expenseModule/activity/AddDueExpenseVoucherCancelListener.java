/*
 * Dialog button handler that abandons the due expense voucher screen: it marks the activity's
 * result as cancelled, finishes the activity, and then closes the dialog itself.
 */
package com.fensaro.expenseModule.activity;

import android.app.Activity;
import android.content.DialogInterface;

class AddDueExpenseVoucherCancelListener implements DialogInterface.OnClickListener {
    final AddDueExpenseVoucherActivity activity;

    AddDueExpenseVoucherCancelListener(AddDueExpenseVoucherActivity dueExpenseVoucherActivity) {
        this.activity = dueExpenseVoucherActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The caller sees the screen as cancelled.
        this.activity.setResult(Activity.RESULT_CANCELED);
        // Calling finish only starts the activity's teardown, so the dialog is still cancelled and
        // dismissed explicitly in the next steps.
        this.activity.finish();
        dialog.cancel();
        dialog.dismiss();
    }
}
