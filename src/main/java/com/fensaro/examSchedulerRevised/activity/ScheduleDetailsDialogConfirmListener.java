/*
 * Dialog click handler that starts the details activity's exam deletion and then closes the
 * dialog.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ScheduleDetailsDialogConfirmListener implements DialogInterface.OnClickListener {

  final ExamScheduleDetailsListActivity activity;

  ScheduleDetailsDialogConfirmListener(ExamScheduleDetailsListActivity activity) {
    this.activity = activity;
  }

  /**
   * The which index is ignored, so any button given this listener deletes the exam.
   */
  @SuppressLint("MissingPermission") @Override public void onClick(DialogInterface dialog, int which) {
    activity.callDeleteExam();
    dialog.dismiss();
  }
}
