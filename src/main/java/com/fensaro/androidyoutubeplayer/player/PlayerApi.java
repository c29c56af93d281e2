package com.fensaro.androidyoutubeplayer.player;

import com.fensaro.androidyoutubeplayer.player.listeners.PlayerListener;

/**
 * The player a YouTubePlayerView hands to its initialize callback: what to play, and the
 * listeners told of its events.
 */
public interface PlayerApi {

    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);

    void play();

    void pause();

    void seekTo(int seconds);

    boolean addListener(PlayerListener listener);
}
