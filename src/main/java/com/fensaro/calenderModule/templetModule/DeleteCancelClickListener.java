/*
 * Cancel button of the delete confirmation dialog. It only dismisses the dialog, so no delete
 * request is made and the template stays in the list.
 */
package com.fensaro.calenderModule.templetModule;

import android.content.DialogInterface;

class DeleteCancelClickListener implements DialogInterface.OnClickListener {
    final TemplateDeleteClickListener parent;

    DeleteCancelClickListener(TemplateDeleteClickListener templateDeleteClickListener) {
        this.parent = templateDeleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
