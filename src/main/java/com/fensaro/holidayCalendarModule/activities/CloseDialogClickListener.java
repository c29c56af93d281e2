/*
 * Handles a dialog button by closing the dialog and then finishing the week-off activity, so the
 * button leaves the screen.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.DialogInterface;

class CloseDialogClickListener implements DialogInterface.OnClickListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    CloseDialogClickListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // cancel notifies any cancel listener on the dialog before dismiss removes it.
        dialogInterface.cancel();
        dialogInterface.dismiss();
        activity.finish();
    }
}
