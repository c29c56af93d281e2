/*
 * Second click handler for the type list. It also calls toggleTypeList with btToggleTypeList
 * rather than with the clicked view.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

class TypeListToggleSecondClickListener implements View.OnClickListener {
    final com.fensaro.inquiryModule.activity.InquiryDashboardActivity activity;

    TypeListToggleSecondClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleTypeList(activity.btToggleTypeList);
    }
}
