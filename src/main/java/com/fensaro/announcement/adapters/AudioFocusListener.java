/*
 * Audio focus listener that only logs what happens: gain at info level and the three loss kinds at
 * error level. It does not pause, duck or resume any player, and focus values outside these four
 * cases match no branch and are not logged.
 */
package com.fensaro.announcement.adapters;

import android.media.AudioManager;
import android.util.Log;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
         final AdapterAnnouncementList adapter ;

    AudioFocusListener(AdapterAnnouncementList adapter) {
        this.adapter = adapter;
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
                //Lost focus for a short time .but its ok to keep playing at an attenuated level
                Log.e("AudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");


                break;
        }
    }
}
