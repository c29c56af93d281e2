/*
 * On click, dismisses the activity's institute-change dialog first and then finishes the calendar
 * activity, so the dialog is closed before its window goes away.
 */
package com.fensaro.calenderModule;

import android.view.View;

class CalendarDismissListener implements View.OnClickListener {
    final CalendarActivity activity;

    CalendarDismissListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.instituteChangeDialog.dismiss();
        this.activity.finish();
    }
}
