/*
 * Dialog button handler that closes its dialog whatever value which holds, and takes no delete or
 * other action itself.
 */
package com.fensaro.expenseModule.adapter;

import android.content.DialogInterface;

/* Dismisses the dialog shown by DueVoucherDeleteDialogListener */
class DialogDismissListener implements DialogInterface.OnClickListener{
    final DueVoucherDeleteDialogListener deleteListener;

    DialogDismissListener(DueVoucherDeleteDialogListener nListener){
        deleteListener = nListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
