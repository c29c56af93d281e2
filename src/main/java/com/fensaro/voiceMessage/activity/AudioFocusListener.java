/*
 * Receives audio focus changes from the Android AudioManager and only logs them: a gain at info
 * level and each of the three loss kinds at error level. Any other value is ignored because the
 * switch has no default branch. No recorder or player is paused or resumed here.
 */
package com.fensaro.voiceMessage.activity;

import android.media.AudioManager;
import android.util.Log;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final AddVoiceMessgaeActivity activity;


    AudioFocusListener(final AddVoiceMessgaeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Log.i("AudioFocus", "AUDIOFOCUS_GAIN");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                Log.e("AudioFocus", "AUDIOFOCUS_LOSS");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Log.e("AudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Log.e("AudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                break;
        }

    }
}
