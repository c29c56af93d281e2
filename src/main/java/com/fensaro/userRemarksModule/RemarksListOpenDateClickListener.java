/*
 * Click action that hides the keyboard and then opens the to-date picker. It leaves the current
 * to-date text unchanged.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

/**
 * Opens the to-date picker on click.
 */
class RemarksListOpenDateClickListener implements View.OnClickListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListOpenDateClickListener(
            RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        activity.showToDatePicker();
    }
}
