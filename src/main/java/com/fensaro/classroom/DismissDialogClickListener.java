/*
 * Dialog button listener that only dismisses the dialog it was clicked in;
 * SubmitDetailsClickListener uses it for its "Enter Details First" alert.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final SubmitDetailsClickListener parent;

    DismissDialogClickListener(SubmitDetailsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
