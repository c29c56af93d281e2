/*
 * A dialog button handler that deletes the exam at the position captured at construction, then
 * closes the dialog.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ConfirmActionListener
  implements DialogInterface.OnClickListener
{
  final ExamScheduleListActivity activity;
  final int position;

  ConfirmActionListener(ExamScheduleListActivity activity,int position)
  {
    this.activity = activity;
    this.position = position;
  }

  @SuppressLint("MissingPermission")
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // The deletion runs before dismiss, so the activity's deleteExam happens while the dialog is
    // still open.
    this.activity.deleteExam(this.position);
    dialog.dismiss();
  }
}
