package com.fensaro.androidyoutubeplayer.player;

/**
 * The playback qualities a player offers when it is ready (none here: see YouTubePlayerView).
 */
public enum PlaybackQualityListener {
}
