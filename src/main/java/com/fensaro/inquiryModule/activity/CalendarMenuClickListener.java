/*
 * Handles the calendar menu item on the dashboard by opening the standard sheet or clearing the
 * filters, depending on whether any filter is set.
 */
package com.fensaro.inquiryModule.activity;

import android.view.MenuItem;

import com.school365.csi.R;

class CalendarMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final InquiryDashboardActivity activity;

    CalendarMenuClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_calender) {
            // The sheet toggles only when every filter still shows its placeholder text and both
            // date fields are empty; if even one filter is set, the same click clears the filters
            // instead.
            if (this.activity.txtStandrad.getText().equals("Select Standard") && this.activity.txtUser.getText().equals("Select Users") && this.activity.txtInquiryType.getText().equals("Select Inquiry Type") && this.activity.editFromDate.getText().toString().equals("") && this.activity.editToDate.getText().toString().equals("")) {
                this.activity.toggleStandardSheet();
            } else {
                this.activity.clearFilters();
            }
        }
        // Returning false leaves the click unconsumed, so normal menu handling still runs
        // afterwards.
        return false;
    }
}
