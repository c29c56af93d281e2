package com.fensaro.voiceMessage.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

/**
 * The keyboard is hidden whether focus is gained or lost. The time picker opens only when focus is
 * gained.
 */
class PublishTimeFocusListener implements View.OnFocusChangeListener {
    final SendVoiceMessageActivity activity;

    PublishTimeFocusListener(SendVoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        AppUtils.hideKeyboard(activity.activity);
        if (hasFocus) {
            activity.showTimePicker();
        }
    }
}
