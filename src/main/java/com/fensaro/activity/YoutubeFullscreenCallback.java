/*
 * Waits for the player to report that it is ready, then asks YoutubeViewPlayerActivity to play or
 * cue its current video on the given player. Other player events keep the adapter's behaviour.
 */
package com.fensaro.activity;

import com.fensaro.androidyoutubeplayer.player.PlaybackQualityListener;
import com.fensaro.androidyoutubeplayer.player.PlayerApi;
import com.fensaro.androidyoutubeplayer.player.listeners.PlayerListenerAdapter;

class YoutubeFullscreenCallback extends PlayerListenerAdapter {
    final YoutubeViewPlayerActivity activity;
    final PlayerApi playerView;

    YoutubeFullscreenCallback(YoutubeViewPlayerActivity youtubeViewPlayerActivity, PlayerApi player) {
        this.activity = youtubeViewPlayerActivity;
        this.playerView = player;
    }

    @Override
    public void onReady(PlaybackQualityListener qualities) {
        // videoId is read when onReady runs, not when this callback was created.
        this.activity.playOrCue(this.playerView, this.activity.videoId);
    }
}
