/*
 * Closes whichever dialog called this handler, then ends the create-exam activity it holds.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.content.DialogInterface;

/**
 * Cancels dialog and finishes the current activity.
 */
class CreateExamCancelAndFinishListener implements DialogInterface.OnClickListener {
    final CreateExamSchedulerRevisedActivity activity;

    CreateExamCancelAndFinishListener(CreateExamSchedulerRevisedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
        // finish() runs last, so the dialog passed in has already been cancelled and dismissed
        // when the activity is asked to finish.
        activity.finish();
    }
}
