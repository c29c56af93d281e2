/*
 * Dialog button handler that acts the same for whichever button was pressed; cancel() runs any
 * cancel listener before the dialog closes.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.DialogInterface;

/** 關閉對話框 */
class DialogDismissListener implements DialogInterface.OnClickListener {
    DialogDismissListener(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
    }

    final HolidayCalenderCreateActivity activity;
}
