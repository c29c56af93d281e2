/*
 * Updates the counter label under the remark input on each text change. Only onTextChanged does
 * any work.
 */
package com.fensaro.userRemarksModule;

import android.text.Editable;
import android.text.TextWatcher;

import com.school365.csi.R;

/**
 * Handles word count update for remarks input.
 */
class RemarkWordCountWatcher implements TextWatcher {

    final AddUserRemarksFacultyAdminActivity activity;

    RemarkWordCountWatcher(
            AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(
            CharSequence s,
            int start,
            int before,
            int count) {

        // The figure is s.length(), a character count, not a word count. For example, 12 typed
        // characters show as "12 / 80 " followed by the Character string. The 80 is only displayed
        // here and is not checked.
        activity.txtWordCount.setText(
                s.length() + " / 80 "
                        + activity.getResources()
                        .getString(R.string.Character));
    }

    @Override
    public void beforeTextChanged(
            CharSequence s,
            int start,
            int count,
            int after) {
        // No operation required
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No operation required
    }
}
