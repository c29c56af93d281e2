/*
 * Dialog button handler that dismisses the dialog and then finishes TransparentActivity, so
 * closing the dialog also closes the screen.
 */
package com.fensaro.activityViews;

import android.content.DialogInterface;

class TransparentDialogClickListener implements DialogInterface.OnClickListener {
    final TransparentActivity activity;

    TransparentDialogClickListener(TransparentActivity transparentActivity) {
        this.activity = transparentActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.activity.finish();
    }
}
