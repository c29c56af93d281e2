/*
 * Watches the first of two text fields whose combined length drives a counter label on AddEvent.
 */
package com.fensaro.calenderModule.Event;

import android.text.Editable;
import android.text.TextWatcher;

class PrimaryTextWatcher implements TextWatcher {
    final AddEvent activity;

    PrimaryTextWatcher(AddEvent activityObj) {
        this.activity = activityObj;
    }

    public void afterTextChanged(Editable editable) {
        // An emptied field counts as 0, so the other field's length still shows.
        activity.audienceCounter = editable.length();
        // The label reads total/parts, e.g. 45 here plus 20 in the other field shows "65/"
        // followed by getSmsPartCount(65).
        activity.characterCountView.setText((activity.audienceCounter + activity.smsPartCounter) + "/" + activity.getSmsPartCount(activity.audienceCounter + activity.smsPartCounter));
        // smsCount is computed from the same total, so it matches the label.
        activity.smsCount = activity.getSmsPartCount(activity.audienceCounter + activity.smsPartCounter);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
