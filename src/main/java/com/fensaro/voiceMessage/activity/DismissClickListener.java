/*
 * Click handler that dismisses SendVoiceMessageActivity's current alertDialog without running any
 * cancel listener.
 */
package com.fensaro.voiceMessage.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SendVoiceMessageActivity activity;

    DismissClickListener(SendVoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
    }
}
