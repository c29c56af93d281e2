/*
 * When the bound view is tapped, this cancels the dialog held in the create-exam activity's dialog
 * field, so that field must be set before any click.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class CreateExamCancelClick implements android.view.View.OnClickListener {
    final CreateExamSchedulerRevisedActivity activity;

    CreateExamCancelClick(CreateExamSchedulerRevisedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.cancel();
    }
}
