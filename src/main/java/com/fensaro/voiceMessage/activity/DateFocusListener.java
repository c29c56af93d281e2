/*
 * Focus handler for the date field. The keyboard is hidden on every focus change, and gaining
 * focus also opens SendVoiceMessageActivity's date picker.
 */
package com.fensaro.voiceMessage.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class DateFocusListener implements View.OnFocusChangeListener {
    final SendVoiceMessageActivity activity;

    DateFocusListener(SendVoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        AppUtils.hideKeyboard(activity.activity);
        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
            activity.showDatePicker();
        }
    }
}
