/*
 * Dialog button handler that calls cancel on the clicked dialog, which, unlike a plain dismiss,
 * also runs any cancel listener set on it.
 */
package com.fensaro.classroom.materialstore;

import android.content.DialogInterface;

/**
 * On clicking cancel button, cancel the dialog
 */
class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final MaterialAddFragment fragment;

    CancelDialogClickListener(MaterialAddFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
