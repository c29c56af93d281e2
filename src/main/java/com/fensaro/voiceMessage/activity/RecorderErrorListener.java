/*
 * Handles MediaRecorder error callbacks by writing the what and extra codes to the debug log under
 * the activity's tag. Recorder state and the screen are left unchanged.
 */
package com.fensaro.voiceMessage.activity;

import android.media.MediaRecorder;
import android.util.Log;

class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    final AddVoiceMessgaeActivity activity;
    RecorderErrorListener(final AddVoiceMessgaeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
        Log.d(AddVoiceMessgaeActivity.TAG, "onError: "+what+", "+extra);
    }
}
