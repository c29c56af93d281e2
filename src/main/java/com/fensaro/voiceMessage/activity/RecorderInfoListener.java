/*
 * Handles MediaRecorder info callbacks by writing the what and extra codes to the debug log under
 * the activity's tag. No other action is taken.
 */
package com.fensaro.voiceMessage.activity;

import android.media.MediaRecorder;
import android.util.Log;

class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    final AddVoiceMessgaeActivity activity;
    RecorderInfoListener(final AddVoiceMessgaeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        Log.d(AddVoiceMessgaeActivity.TAG, "onInfo: "+what+", "+extra);
    }
}
