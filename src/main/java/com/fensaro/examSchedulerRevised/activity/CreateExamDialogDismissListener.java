/*
 * Dialog button handler that closes only the dialog it was called for and leaves the activity
 * open. onClick never reads the stored activity reference.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.content.DialogInterface;

/**
 * Cancels and dismisses a dialog.
 */
class CreateExamDialogDismissListener implements DialogInterface.OnClickListener {
    final CreateExamSchedulerRevisedActivity activity;

    CreateExamDialogDismissListener(CreateExamSchedulerRevisedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
    }
}
