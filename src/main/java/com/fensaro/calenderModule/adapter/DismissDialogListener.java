/*
 * Negative-button handler for the delete dialog. It only dismisses the dialog, so the record is
 * left alone.
 */
package com.fensaro.calenderModule.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    
    final DeleteClickListener owner;
    
    DismissDialogListener(DeleteClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
