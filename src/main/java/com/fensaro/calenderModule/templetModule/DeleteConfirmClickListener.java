/*
 * Confirm button of the delete dialog. It dismisses the dialog, then passes the template held by
 * the parent TemplateDeleteClickListener to the adapter's onDeleteClick.
 */
package com.fensaro.calenderModule.templetModule;

import android.content.DialogInterface;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final TemplateDeleteClickListener parent;

    DeleteConfirmClickListener(TemplateDeleteClickListener templateDeleteClickListener) {
        this.parent = templateDeleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        parent.adapter.listener.onDeleteClick(this.parent.bean);
    }
}
