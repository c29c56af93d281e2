/*
 * Hides the soft keyboard and opens the dashboard's from-date picker. It then shows the from-date
 * clear button so the chosen date can be removed again.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

class FromDatePickerClickListener implements View.OnClickListener {
    final InquiryDashboardActivity activity;

    FromDatePickerClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InquiryDashboardActivity.hideKeyboard(activity.activity);
        activity.showFromDatePicker();
        activity.btFilterFromDateClear.setVisibility(View.VISIBLE);
    }
}
