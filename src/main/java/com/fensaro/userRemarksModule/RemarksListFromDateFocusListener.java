/*
 * Focus handler for the from-date field. It hides the keyboard on any focus change. When the field
 * gains focus, it also clears the to-date text and opens the from-date picker.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

/**
 * Handles From Date focus change.
 */
class RemarksListFromDateFocusListener implements View.OnFocusChangeListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListFromDateFocusListener(
            RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        AppUtils.hideKeyboard(activity.activity);

        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
            // The to-date text is cleared before a new from-date is chosen; this clears only the
            // shown text, not activity.toDate.
            activity.edtRemarkToDate.setText("");
            activity.showFromDatePicker();
        }
    }
}
