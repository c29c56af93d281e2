/*
 * Dialog button handler that closes the add voucher screen with RESULT_CANCELED and then closes
 * the dialog.
 */
package com.fensaro.expenseModule.activity;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Method Description:
 * Cancel dialog click listener - dismisses and finishes activity
 */
class AddVoucherCancelClickListener implements DialogInterface.OnClickListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherCancelClickListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result is set before finish, so the caller that started this screen receives
        // RESULT_CANCELED.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        dialog.cancel();
        dialog.dismiss();
    }
}
