/*
 * Dialog button handler held by a SaveResponseListener; it dismisses the clicked dialog without
 * running its cancel callback.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SaveResponseListener owner;

    DismissDialogListener(SaveResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
