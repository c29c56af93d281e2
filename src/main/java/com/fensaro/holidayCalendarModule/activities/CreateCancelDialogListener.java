/*
 * Dialog button handler on the holiday create screen that cancels and dismisses the dialog, then
 * finishes the activity so the user leaves the screen.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.DialogInterface;

class CreateCancelDialogListener implements DialogInterface.OnClickListener {
   final HolidayCalenderCreateActivity activity;

   CreateCancelDialogListener(HolidayCalenderCreateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int i) {
      dialog.cancel();
      dialog.dismiss();
      this.activity.finish();
   }
}
