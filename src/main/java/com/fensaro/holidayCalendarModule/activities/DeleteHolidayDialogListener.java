/*
 * Confirms deletion of a holiday from the calendar screen's dialog. It forwards the holiday, its
 * list position and the menu-action value captured when the dialog was built.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.DialogInterface;

import com.fensaro.model.HolidayDataModel;

class DeleteHolidayDialogListener implements DialogInterface.OnClickListener {
    final HolidayCalenderActivity activity;
    final HolidayDataModel.DataBean holiday;
    final int position;
    final int menuAction;

    DeleteHolidayDialogListener(HolidayCalenderActivity activity, HolidayDataModel.DataBean holiday, int position, int menuAction) {
        this.activity = activity;
        this.holiday = holiday;
        this.position = position;
        this.menuAction = menuAction;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The week-off argument is null because this listener deletes a holiday bean only.
        activity.deleteHoliday(holiday,null, position, menuAction);
    }
}
