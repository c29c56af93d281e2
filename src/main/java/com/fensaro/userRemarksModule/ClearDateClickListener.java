/*
 * When tapped, clears the remark date and reopens the date picker.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class ClearDateClickListener implements View.OnClickListener {

    final AddUserRemarksFacultyAdminActivity activity;

    ClearDateClickListener(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden before the field is cleared and the picker opens.
        AppUtils.hideKeyboard(activity.activity);
        activity.edtRemarkDate.setText("");
        activity.showDatePicker();
    }

}
