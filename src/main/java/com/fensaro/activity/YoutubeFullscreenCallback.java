package com.fensaro.activity;

import com.fensaro.androidyoutubeplayer.player.listeners.a_2;

class YoutubeFullscreenCallback extends a_2 {
    final YoutubeViewPlayerActivity activity;
    final com.fensaro.androidyoutubeplayer.player.l_2 playerView;

    YoutubeFullscreenCallback(YoutubeViewPlayerActivity youtubeViewPlayerActivity, com.fensaro.androidyoutubeplayer.player.l_2 player) {
        this.activity = youtubeViewPlayerActivity;
        this.playerView = player;
    }

    @Override
    public void e() {
        YoutubeViewPlayerActivity youtubeViewPlayerActivity = this.activity;
        // videoId is read when e() runs, not when this callback was created.
        youtubeViewPlayerActivity.playOrCue(this.playerView, youtubeViewPlayerActivity.videoId);
    }
}
