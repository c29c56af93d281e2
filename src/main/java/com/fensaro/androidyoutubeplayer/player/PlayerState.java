package com.fensaro.androidyoutubeplayer.player;

/**
 * The states a player reports to its listeners.
 */
public enum PlayerState {
    UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
}
