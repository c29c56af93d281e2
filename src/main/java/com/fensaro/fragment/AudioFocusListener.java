/*
 * Logs audio-focus changes for the dashboard fragment under the tag AudioFocus and takes no other
 * action.
 */
package com.fensaro.fragment;

import android.media.AudioManager;
import android.util.Log;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final StandardDashboardFragment fragment;

    AudioFocusListener(StandardDashboardFragment standardDashboardFragment) {
        this.fragment = standardDashboardFragment;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Any other value is ignored.
        switch (focusChange) {
            // Ducking, transient loss and full loss are only logged at error level; nothing here
            // pauses or lowers playback.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Log.e("AudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                return;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Log.e("AudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT");
                return;
            case AudioManager.AUDIOFOCUS_LOSS:
                Log.e("AudioFocus", "AUDIOFOCUS_LOSS");
                return;
            // Regaining focus is logged at info level and resumes nothing.
            case AudioManager.AUDIOFOCUS_GAIN:
                Log.i("AudioFocus", "AUDIOFOCUS_GAIN");
                return;
            default:
                return;
        }
    }
}
