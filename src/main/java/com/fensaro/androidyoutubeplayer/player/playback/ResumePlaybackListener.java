/*
 * Records the last video id, playback second, playing state and HTML5 player type from player
 * events, so that loadPendingVideo can restore that video on a PlayerApi. A restore happens only
 * when onPlayerTypeChange has reported the HTML5 type since the previous restore, because
 * loadPendingVideo then clears the type and a second call does nothing until the type is reported
 * again.
 */
package com.fensaro.androidyoutubeplayer.player.playback;

import android.annotation.SuppressLint;

import com.fensaro.androidyoutubeplayer.player.PlayerApi;
import com.fensaro.androidyoutubeplayer.player.PlayerErrorListener;
import com.fensaro.androidyoutubeplayer.player.PlayerState;
import com.fensaro.androidyoutubeplayer.player.listeners.PlayerListenerAdapter;

public class ResumePlaybackListener extends PlayerListenerAdapter {
    private float currentSecond;
    private String videoId;
    private boolean playing = false;
    private PlayerErrorListener playerType = null;

    // Restores the last video at the saved second: plays it if it was playing, otherwise only cues it.
    public void loadPendingVideo(PlayerApi youTubePlayer) {
        if (playing && playerType == PlayerErrorListener.HTML_5_PLAYER) {
            youTubePlayer.loadVideo(videoId, currentSecond);
        } else if (!playing && playerType == PlayerErrorListener.HTML_5_PLAYER) {
            youTubePlayer.cueVideo(videoId, currentSecond);
        }

        playerType = null;
    }

    @Override
    public void onCurrentSecond(float second) {
        currentSecond = second;
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onStateChange(PlayerState state) {
        // Any other state leaves playing as it was.
        switch (state) {
            case PLAYING:
                playing = true;
                break;
            case PAUSED:
            case ENDED:
                playing = false;
                break;
        }
    }

    @Override
    public void onPlayerTypeChange(PlayerErrorListener playerType) {
        // Any other type is ignored and does not clear a type stored earlier.
        if (playerType == PlayerErrorListener.HTML_5_PLAYER) {
            this.playerType = playerType;
        }
    }


    @Override
    public void onVideoId(String videoId) {
        this.videoId = videoId;
    }
}
