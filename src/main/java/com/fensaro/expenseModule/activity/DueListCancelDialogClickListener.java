/*
 * Dialog button handler that ends AddExpenseVoucherFromDueListActivity with RESULT_CANCELED and
 * then closes the dialog.
 */
package com.fensaro.expenseModule.activity;

import android.app.Activity;
import android.content.DialogInterface;

class DueListCancelDialogClickListener implements DialogInterface.OnClickListener {
    final AddExpenseVoucherFromDueListActivity activity;

    DueListCancelDialogClickListener(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // setResult must come before finish so the caller receives RESULT_CANCELED when this
        // activity closes.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        dialog.cancel();
        dialog.dismiss();
    }
}
