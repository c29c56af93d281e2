package com.fensaro.examSchedulerRevised.activity;

import android.content.DialogInterface;

/**
 * A dialog button handler that just closes the dialog it belongs to.
 */
class DismissAlertClickListener
  implements DialogInterface.OnClickListener
{
  final ExamScheduleListActivity activity;

  DismissAlertClickListener(ExamScheduleListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
