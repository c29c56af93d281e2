/*
 * Positive-button handler for the delete dialog. It dismisses the dialog, then passes the record
 * held by its DeleteClickListener to the adapter's listener.onItemAction.
 */
package com.fensaro.calenderModule.adapter;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    
    final DeleteClickListener owner;
    
    ConfirmDeleteListener(DeleteClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        owner.adapter.listener.onItemAction(owner.model);
    }
}
