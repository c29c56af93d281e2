/*
 * Dismisses whichever dialog this listener is attached to when one of its buttons is pressed. It
 * also stores the calendar screen that built it.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.DialogInterface;

class ActivityDialogDismissListener implements DialogInterface.OnClickListener {
    final HolidayCalenderActivity activity;

    ActivityDialogDismissListener(HolidayCalenderActivity holidayCalenderActivity) {
        this.activity = holidayCalenderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
