/*
 * Applies the dashboard's filter sheet. A click hides the bottom sheet. If a year listener is
 * attached, it is asked to refresh its fragments with the activity's current standard, user, type,
 * date and year values.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class ApplyFilterClickListener implements View.OnClickListener {

    final InquiryDashboardActivity activity;

    ApplyFilterClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // hide the filter sheet
        activity.filterSheetBehavior.setHideable(true);
        // The sheet is made hideable on the line above because a sheet that is not hideable does
        // not go into the hidden state.
        activity.filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (activity.yearSelectListener != null) {
            Log.d(InquiryDashboardActivity.TAG, "#### Filter YearId  " + activity.yearId);
        }
        if (activity.yearSelectListener != null) {
            // The literal mode "byFilter" is passed with every value as it stands at click time.
            // Choices made in the sheet reach the fragments only through this call.
            activity.yearSelectListener.refreshFragments(activity.standardIdsText, activity.userIdsText, activity.typeName, "byFilter", activity.fromDateFilter, activity.toDateFilter, activity.yearId);
        }
    }
}
