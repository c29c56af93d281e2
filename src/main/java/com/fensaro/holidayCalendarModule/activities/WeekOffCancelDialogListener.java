/*
 * Dialog button handler on the week-off create screen that cancels and dismisses the dialog;
 * unlike the holiday create screen's handler, it leaves the activity open.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.DialogInterface;

class WeekOffCancelDialogListener implements DialogInterface.OnClickListener {
   final HolidayCalenderCreateWeekOffActivity activity;

   WeekOffCancelDialogListener(HolidayCalenderCreateWeekOffActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
      dialog.dismiss();
   }
}
