/*
 * Closes the exam schedule list activity's selectionDialog on click, leaving its classIds
 * untouched.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ExamScheduleListActivity activity;

    DismissDialogListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.selectionDialog.dismiss();
    }
}
