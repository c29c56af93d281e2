/*
 * Click handler that cancels SendVoiceMessageActivity's current alertDialog, so any cancel
 * listener on that dialog also runs.
 */
package com.fensaro.voiceMessage.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SendVoiceMessageActivity activity;

    CancelClickListener(SendVoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.cancel();
    }
}
