/*
 * Dialog button handler that just dismisses the dialog, whichever button was pressed.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.content.DialogInterface;

class ExamScheduleDetailsDismissListener implements DialogInterface.OnClickListener {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsDismissListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
