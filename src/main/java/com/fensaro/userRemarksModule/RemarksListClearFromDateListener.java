/*
 * Clears the from-date filter by emptying both the activity's fromDate string and the
 * edtRemarkFromDate text, so the two stay in agreement. fromCalendar keeps its last value.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

/**
 * Handles clear from-date click.
 */
class RemarksListClearFromDateListener implements View.OnClickListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListClearFromDateListener(
            RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fromDate = "";
        activity.edtRemarkFromDate.setText("");
    }
}
