/*
 * Positive-button handler for the delete confirmation dialog: it closes the dialog, then passes
 * the owner's store bean and row position to the adapter's action listener.
 */
package com.fensaro.materialStoreModule.adapter;

import android.content.DialogInterface;

class DialogDeleteConfirmListener implements DialogInterface.OnClickListener {
    final MaterialDeleteClickListener owner;

    DialogDeleteConfirmListener(MaterialDeleteClickListener parent) {
        owner = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.adapter.actionListener.onDeleteRequested(this.owner.bean, this.owner.position);
    }
}
