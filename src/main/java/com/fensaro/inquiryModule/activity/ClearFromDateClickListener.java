/*
 * Clears the dashboard's from-date filter. It empties both the visible field and fromDateFilter,
 * which is the string the filter refresh passes on.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

class ClearFromDateClickListener implements View.OnClickListener {
    final InquiryDashboardActivity activity;

    ClearFromDateClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editFromDate.setText("");
        activity.fromDateFilter="";
    }
}
