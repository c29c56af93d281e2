/*
 * Closes the dialog on any button press; the stored ClassSearchController is not touched in
 * onClick.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class DismissDialogListener4
        implements DialogInterface.OnClickListener {
    final ClassSearchController fragment;

    DismissDialogListener4(ClassSearchController controller) {
        this.fragment = controller;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
