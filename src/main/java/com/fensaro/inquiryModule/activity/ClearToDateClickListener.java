/*
 * Clears the dashboard's to-date filter. It empties both the visible field and toDateFilter, which
 * is the string the filter refresh passes on.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

class ClearToDateClickListener implements View.OnClickListener {
    final InquiryDashboardActivity activity;

    ClearToDateClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editToDate.setText("");
        activity.toDateFilter="";
    }
}
