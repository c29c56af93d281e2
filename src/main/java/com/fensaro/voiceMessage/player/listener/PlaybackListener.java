package com.fensaro.voiceMessage.player.listener;

/**
 * What a VoicePlayer tells the screen that shows it: the clip started (its path and the number the
 * caller loaded it with), how far it has played (milliseconds of the clip's length), and that it
 * ended, so the controls go back to idle.
 */
public interface PlaybackListener {

    void onPlaybackStarted(String path, int position);

    void onPlaybackProgress(int current, int duration);

    void resetPlayback();
}
