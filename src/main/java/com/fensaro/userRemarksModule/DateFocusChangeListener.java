/*
 * Focus handler for a date field on the timeline screen. Losing focus only hides the keyboard.
 * Gaining focus also empties the to-date field and opens the from-date picker.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class DateFocusChangeListener implements View.OnFocusChangeListener {
    final RemarkTimeLineActivity activity;

    DateFocusChangeListener(RemarkTimeLineActivity remarkTimeLineActivity) {
        this.activity = remarkTimeLineActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        AppUtils.hideKeyboard(this.activity.activity);
        if (hasFocus) {
            AppUtils.hideKeyboard(this.activity.activity);
            this.activity.edtRemarkToDate.setText("");
            this.activity.showFromDatePicker();
        }
    }
}
