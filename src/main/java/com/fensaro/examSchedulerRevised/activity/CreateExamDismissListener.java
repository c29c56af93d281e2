/*
 * Closes the create-exam activity's shared dialog when the bound view is clicked, without touching
 * any other activity field.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class CreateExamDismissListener implements View.OnClickListener {
    final CreateExamSchedulerRevisedActivity activity;

    CreateExamDismissListener(CreateExamSchedulerRevisedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }
}
