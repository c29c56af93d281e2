package com.fensaro.calenderModule.Event;

import android.text.Editable;
import android.text.TextWatcher;

class SecondaryTextWatcher implements TextWatcher {
    final AddEvent activity;

    SecondaryTextWatcher(AddEvent activityObj) {
        this.activity = activityObj;
    }

    /**
     * The counter shows the combined length of both fields over getSmsPartCount of that total;
     * this watcher updates only smsPartCounter.
     */
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            activity.smsPartCounter = editable.length();
            activity.characterCountView.setText((activity.audienceCounter + activity.smsPartCounter) + "/" + activity.getSmsPartCount(activity.audienceCounter + activity.smsPartCounter));
            activity.smsCount = activity.getSmsPartCount(activity.audienceCounter + activity.smsPartCounter);
            return;
        }
        // Emptying this field resets its counter; the display then reflects the other field's length.
        activity.smsPartCounter = 0;
        activity.characterCountView.setText(activity.audienceCounter + "/" + activity.getSmsPartCount(activity.audienceCounter));
        activity.smsCount = activity.getSmsPartCount(activity.audienceCounter);
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
