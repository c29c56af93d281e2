/*
 * Full-screen listener for YoutubeViewPlayerActivity. Entering full screen locks landscape, hides
 * the activity's player helper and calls setPauseAction with the player. Leaving full screen locks
 * portrait, shows the helper again and calls hideUiController.
 */
package com.fensaro.activity;

import android.content.pm.ActivityInfo;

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
        // The orientation is set before the player leaves full screen.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Each exit step undoes the matching enter step, so a change to one side should be
        // mirrored in the other.
        this.activity.playerHelper.show();
        this.activity.hideUiController();
    }

    @Override
    public void onEnterFullscreen() {
        // The orientation is set before the player enters full screen.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.activity.playerHelper.hide();
        this.activity.setPauseAction(this.playerView);
    }
}
