package com.fensaro.announcement;

import android.media.MediaPlayer;

/**
 * On every playback completion, calls abandonAudioFocus with the activity's context.
 */
class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final AddAnnouncementActivity activity;

    PlayerCompletionListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.abandonAudioFocus(activity.context);
    }
}
