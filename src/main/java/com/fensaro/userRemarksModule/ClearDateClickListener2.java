/*
 * Click handler for a date field on the timeline screen. It hides the keyboard, empties the
 * to-date field and then opens the from-date picker, so a new range starts with no end date.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class ClearDateClickListener2 implements View.OnClickListener {
    final RemarkTimeLineActivity activity;

    ClearDateClickListener2(RemarkTimeLineActivity remarkTimeLineActivity) {
        this.activity = remarkTimeLineActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(this.activity.activity);
        this.activity.edtRemarkToDate.setText("");
        this.activity.showFromDatePicker();
    }
}
