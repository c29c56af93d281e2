/*
 * Dialog button handler held by a SaveResponseListener; it dismisses the clicked dialog without
 * running the dialog's cancel callback.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class SaveDialogDismissListener implements DialogInterface.OnClickListener {
    final SaveResponseListener owner;

    SaveDialogDismissListener(SaveResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
