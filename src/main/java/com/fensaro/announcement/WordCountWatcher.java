/*
 * Updates activity.txtWordCount and activity.description on each edit of the watched text;
 * onTextChanged is the only method here that does work.
 */
package com.fensaro.announcement;

import android.text.Editable;
import android.text.TextWatcher;

class WordCountWatcher implements TextWatcher {
    final AddAnnouncementActivity activity;

    WordCountWatcher(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Past 160 characters: remaining characters in the current part and the number of parts
        activity.txtWordCount.setText(s.length() <= 160 ? s.length() + " / 1" : String.format("%d / %d", new Object[]{Integer.valueOf(159 - ((s.length() - 1) % 160)), Integer.valueOf(((s.length() - 1) / 160) + 1)}));
        if (s.length() == 0) {
            activity.description = "";
        } else {
            activity.description = s.toString();
        }
    }
}
