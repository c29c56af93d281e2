/*
 * Dialog button handler that only dismisses the dialog; it never reads its ResultDialogListener
 * host.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class DismissDialogListener3 implements DialogInterface.OnClickListener {
    final ResultDialogListener host;

    DismissDialogListener3(ResultDialogListener host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
