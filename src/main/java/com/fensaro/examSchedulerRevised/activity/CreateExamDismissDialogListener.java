/*
 * Closes the activity's shared dialog on click without reading or changing any selection.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class CreateExamDismissDialogListener implements View.OnClickListener {

    final CreateExamSchedulerRevisedActivity activity;

    CreateExamDismissDialogListener(CreateExamSchedulerRevisedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
