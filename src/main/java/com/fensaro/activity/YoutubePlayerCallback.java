package com.fensaro.activity;

import com.fensaro.androidyoutubeplayer.player.PlayerApi;
import com.fensaro.androidyoutubeplayer.player.listeners.FullscreenListener;

class YoutubePlayerCallback implements FullscreenListener {
    final YoutubeViewPlayerActivity activity;
    final PlayerApi playerView;

    YoutubePlayerCallback(YoutubeViewPlayerActivity youtubeViewPlayerActivity, PlayerApi player) {
        this.activity = youtubeViewPlayerActivity;
        this.playerView = player;
    }

    @Override
    public void onExitFullscreen() {
        // 1 is SCREEN_ORIENTATION_PORTRAIT. The orientation is set before the player leaves full
        // screen.
        this.activity.setRequestedOrientation(1);
        this.activity.playerHelper.show();
        this.activity.hideUiController();
    }

    @Override
    public void onEnterFullscreen() {
        // 0 is SCREEN_ORIENTATION_LANDSCAPE. The orientation is set before the player enters full
        // screen.
        this.activity.setRequestedOrientation(0);
        this.activity.playerHelper.hide();
        this.activity.setPauseAction(this.playerView);
    }
}
