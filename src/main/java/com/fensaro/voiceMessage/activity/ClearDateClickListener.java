/*
 * Click handler for the publish date: it hides the keyboard, empties edtSmsPublishDate, and
 * reopens the activity's date picker, so a new date has to be picked.
 */
package com.fensaro.voiceMessage.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class ClearDateClickListener implements View.OnClickListener {
    final SendVoiceMessageActivity activity;

    ClearDateClickListener(SendVoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        activity.edtSmsPublishDate.setText("");
        activity.showDatePicker();
    }
}
