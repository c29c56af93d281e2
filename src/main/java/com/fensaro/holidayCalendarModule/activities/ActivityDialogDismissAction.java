/*
 * Closes the dialog whose button was clicked and takes no other action. It keeps a reference to
 * the holiday calendar screen that created it.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.DialogInterface;

class ActivityDialogDismissAction implements DialogInterface.OnClickListener {
    final HolidayCalenderActivity activity;

    ActivityDialogDismissAction(HolidayCalenderActivity holidayCalenderActivity) {
        this.activity = holidayCalenderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
