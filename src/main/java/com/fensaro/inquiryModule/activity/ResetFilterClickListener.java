/*
 * Clears the dashboard's filter choices and reloads without them. Selections, select-all boxes,
 * labels, date bounds, date strings and counters are reset, and the sheet is hidden. The year
 * listener, if one is attached, then refreshes with empty filter values while keeping the chosen
 * year.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class ResetFilterClickListener implements View.OnClickListener {
    final InquiryDashboardActivity activity;

    ResetFilterClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each selection list is cleared before its adapter is notified, so the rows redraw with
        // nothing selected.
        activity.selectedStandards.clear();
        activity.standardAdapter.notifyDataSetChanged();
        activity.selectedUsers.clear();
        activity.userAdapter.notifyDataSetChanged();
        // Both select-all boxes are unchecked to match the now-empty selections.
        activity.cbSelectAllStandard.setChecked(false);
        activity.cbSelectAllUser.setChecked(false);
        // The labels go back to fixed placeholder text written here as literal strings.
        activity.txtInquiryType.setText("Select Inquiry Type");
        activity.txtStandrad.setText("Select Standard");
        activity.txtUser.setText("Select Users");
        // Each date is reset in several places: the calendar bound, the clear button, the filter
        // string and the field text. The from side and the to side are both handled.
        activity.minDateCalendar = null;
        activity.btFilterFromDateClear.setVisibility(View.GONE);
        activity.btFilterToDateClear.setVisibility(View.GONE);
        activity.fromDateFilter ="";
        activity.editFromDate.setText("");
        activity.editToDate.setText("");
        activity.maxDateCalendar = null;
        activity.toDateFilter ="";
        // The from and to counters return to zero along with the other date state.
        activity.fromDateCount = 0;
        activity.toDateCount = 0;
        // hide the filter sheet
        activity.filterSheetBehavior.setHideable(true);
        // The line above makes the sheet hideable, which it must be before it can enter the hidden
        // state.
        activity.filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // These must be emptied before refreshFragments, which reads them directly. yearId is kept,
        // so a reset keeps the chosen year.
        activity.standardIdsText="";
        activity.typeName = "";
        activity.userIdsText= "";

        // This is the same "byFilter" call the apply button makes, but now with empty standard,
        // user, type and date strings.
        if (activity.yearSelectListener != null) {
            activity.yearSelectListener.refreshFragments(activity.standardIdsText, activity.userIdsText, activity.typeName, "byFilter", activity.fromDateFilter, activity.toDateFilter, activity.yearId);
        }

        // These logs run after the refresh and show the reset values. byFilter is only logged
        // here, never changed.
        Log.d(InquiryDashboardActivity.TAG, "### selectedTypeIds :" + activity.standardIdsText);
        Log.d(InquiryDashboardActivity.TAG, "### CreatorId :" + activity.userIdsText);
        Log.d(InquiryDashboardActivity.TAG, "### mTypeName :" + activity.typeName);
        Log.d(InquiryDashboardActivity.TAG, "### selectedFromDate :" + activity.fromDateFilter);
        Log.d(InquiryDashboardActivity.TAG, "### selectedToDate :" + activity.toDateFilter);
        Log.d(InquiryDashboardActivity.TAG, "### yearId :" + activity.yearId);
        Log.d(InquiryDashboardActivity.TAG, "### byFilter :" + activity.byFilter);
    }
}
