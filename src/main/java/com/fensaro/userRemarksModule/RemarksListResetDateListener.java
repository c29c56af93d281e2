/*
 * Click action that hides the keyboard, empties the to-date text and then opens the from-date
 * picker. The stored toDate string is left as it is.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

/**
 * Clears the to-date and opens the from-date picker.
 */
class RemarksListResetDateListener implements View.OnClickListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListResetDateListener(
            RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AppUtils.hideKeyboard(activity.activity);
        activity.edtRemarkToDate.setText("");
        activity.showFromDatePicker();
    }
}
