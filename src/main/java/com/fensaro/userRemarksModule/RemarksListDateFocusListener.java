/*
 * Focus handler for the to-date field. It hides the keyboard whenever focus changes, in either
 * direction, and opens the to-date picker only when the field gains focus.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

/**
 * Handles To Date focus change.
 */
class RemarksListDateFocusListener implements View.OnFocusChangeListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListDateFocusListener(
            RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        AppUtils.hideKeyboard(activity.activity);

        if (hasFocus) {
            activity.showToDatePicker();
        }
    }
}
