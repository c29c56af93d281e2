/*
 * Negative-button handler for the delete confirmation dialog built by MaterialDeleteClickListener;
 * it only closes the dialog, so nothing is deleted.
 */
package com.fensaro.materialStoreModule.adapter;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final MaterialDeleteClickListener owner;

    DialogCancelListener(MaterialDeleteClickListener parent) {
        owner = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
