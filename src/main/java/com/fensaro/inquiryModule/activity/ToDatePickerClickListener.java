/*
 * Hides the soft keyboard, opens the dashboard's to-date picker and shows the to-date clear
 * button, as the from-date handler does for its own date.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

class ToDatePickerClickListener implements View.OnClickListener {

    final InquiryDashboardActivity activity;

    ToDatePickerClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InquiryDashboardActivity.hideKeyboard(activity.activity);
        activity.showToDatePicker();
        activity.btFilterToDateClear.setVisibility(View.VISIBLE);
    }
}
