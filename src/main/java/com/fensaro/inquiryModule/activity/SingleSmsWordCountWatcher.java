/*
 * Keeps the single SMS screen's counter label in step with the message text, treating 160
 * characters as one message part. Only onTextChanged acts; the other two hooks are empty.
 */
package com.fensaro.inquiryModule.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SingleSmsWordCountWatcher  implements TextWatcher {
    private static final int MESSAGE_LIMIT = 160;

    final com.fensaro.inquiryModule.activity.SendSingleSMSFromDetailsActivity activity;

    SingleSmsWordCountWatcher(SendSingleSMSFromDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String counterString;
        // Under 159 characters it shows the length, e.g. 40 gives "40 / 1". From 159 on it shows
        // characters left and the part count, e.g. 320 gives "0 / 2".
        if (s.length() + 1 < MESSAGE_LIMIT) {
            counterString = s.length() + " / " + (1);

        } else {
            // Characters left is computed from (length - 1) % 160, so a full part reads 0 rather
            // than 160, e.g. 160 gives "0 / 1". One more character starts part 2 with 159 left.
            counterString = String.format("%d / %d", ((MESSAGE_LIMIT - 1 - ((s.length() - 1) % MESSAGE_LIMIT))), (s.length() - 1) / MESSAGE_LIMIT + 1);
        }
        activity.txtWordCount.setText(counterString);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
