package com.fensaro.announcement;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the counter label and the activity's description in step with every edit of the text
 * field.
 */
class WordCountWatcher implements TextWatcher {
    final AddAnnouncementActivity activity;

    WordCountWatcher(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        // Past 160 characters: remaining characters in the current part and the number of parts
        activity.txtWordCount.setText(charSequence.length() <= 160 ? charSequence.length() + " / 1" : String.format("%d / %d", new Object[]{Integer.valueOf(159 - ((charSequence.length() - 1) % 160)), Integer.valueOf(((charSequence.length() - 1) / 160) + 1)}));
        if (charSequence.length() == 0) {
            activity.description = "";
        } else {
            activity.description = charSequence.toString();
        }
    }
}
