package com.fensaro.androidyoutubeplayer.player;

/**
 * The playback rates a player offers for its source (none here: see YouTubePlayerView).
 */
public enum PlaybackRateListener {
}
