/*
 * Clears the to-date filter by emptying both the activity's toDate string and the edtRemarkToDate
 * text. toCalendar keeps its last value.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

/**
 * Handles clear to-date click.
 */
class RemarksListClearToDateListener implements View.OnClickListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListClearToDateListener(
            RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toDate = "";
        activity.edtRemarkToDate.setText("");
    }
}
