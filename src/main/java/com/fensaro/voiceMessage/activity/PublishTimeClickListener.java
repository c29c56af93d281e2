package com.fensaro.voiceMessage.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

/**
 * Empties the publish time and reopens the time picker at once, so a new time can be chosen.
 */
class PublishTimeClickListener implements View.OnClickListener {
    final SendVoiceMessageActivity activity;

    PublishTimeClickListener(SendVoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        activity.edtSmsPublishTime.setText("");
        activity.showTimePicker();
    }
}
