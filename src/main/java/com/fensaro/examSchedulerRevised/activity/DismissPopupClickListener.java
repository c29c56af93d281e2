package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

/**
 * Closes the activity's selectionDialog. The field is read at click time, so the dialog shown then
 * is the one dismissed.
 */
class DismissPopupClickListener
  implements View.OnClickListener
{
  final ExamScheduleListActivity activity;

  DismissPopupClickListener(ExamScheduleListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.selectionDialog.dismiss();
  }
}
