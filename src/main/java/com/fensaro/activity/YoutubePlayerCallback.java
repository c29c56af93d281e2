package com.fensaro.activity;

import com.fensaro.androidyoutubeplayer.player.listeners.b_2;

class YoutubePlayerCallback implements b_2 {
    final YoutubeViewPlayerActivity activity;
    final com.fensaro.androidyoutubeplayer.player.l_2 playerView;

    YoutubePlayerCallback(YoutubeViewPlayerActivity youtubeViewPlayerActivity, com.fensaro.androidyoutubeplayer.player.l_2 player) {
        this.activity = youtubeViewPlayerActivity;
        this.playerView = player;
    }

    @Override
    public void b() {
        // 1 is SCREEN_ORIENTATION_PORTRAIT. The orientation is set before the player leaves full
        // screen.
        this.activity.setRequestedOrientation(1);
        this.activity.playerHelper.exitFullScreen();
        this.activity.hideUiController();
    }

    @Override
    public void d() {
        // 0 is SCREEN_ORIENTATION_LANDSCAPE. The orientation is set before the player enters full
        // screen.
        this.activity.setRequestedOrientation(0);
        this.activity.playerHelper.enterFullScreen();
        this.activity.setPauseAction(this.playerView);
    }
}
