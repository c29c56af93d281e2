/*
 * When the view is tapped, this cancels the dialog the date-wise list activity holds in its dialog
 * field, so that field must be set first.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class ExamScheduleDateWiseCancelClick implements View.OnClickListener {
    final ExamScheduleDateWiseListActivity activity;

    ExamScheduleDateWiseCancelClick(ExamScheduleDateWiseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.cancel();
    }
}
