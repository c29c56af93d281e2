/*
 * Dialog button handler that only closes the dialog, calling cancel and then dismiss, and leaves
 * the activity and its result untouched.
 */
package com.fensaro.expenseModule.activity;

import android.content.DialogInterface;

class DueListDialogDismissListener implements DialogInterface.OnClickListener {
    final AddExpenseVoucherFromDueListActivity activity;

    DueListDialogDismissListener(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
    }
}
