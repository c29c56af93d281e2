package com.fensaro.fragment;

import android.media.AudioManager;
import android.util.Log;

/**
 * Reacts to audio focus changes by logging only. Playback is neither paused nor lowered here.
 */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final StandardDashboardFragment fragment;

    AudioFocusListener(StandardDashboardFragment standardDashboardFragment) {
        this.fragment = standardDashboardFragment;
    }

    @Override
    public void onAudioFocusChange(int i) {
        // The cases are AudioManager focus constants, as the log texts name them. Any other value
        // is ignored.
        switch (i) {
            case -3:
                Log.e("AudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                return;
            case -2:
                Log.e("AudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT");
                return;
            case -1:
                Log.e("AudioFocus", "AUDIOFOCUS_LOSS");
                return;
            case 1:
                Log.i("AudioFocus", "AUDIOFOCUS_GAIN");
                return;
            default:
                return;
        }
    }
}
