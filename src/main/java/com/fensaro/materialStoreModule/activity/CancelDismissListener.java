/*
 * Dialog button handler that closes the dialog by cancelling and then dismissing it, leaving the
 * add-files screen open and unchanged.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {
    final AddFilesForStoreActivity activity;

    CancelDismissListener(AddFilesForStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        dialog.dismiss();
    }
}
