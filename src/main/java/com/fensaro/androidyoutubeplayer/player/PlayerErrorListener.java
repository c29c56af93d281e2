package com.fensaro.androidyoutubeplayer.player;

/**
 * The kind of player behind a YouTubePlayerView, as its listeners are told of it.
 */
public enum PlayerErrorListener {
    HTML_5_PLAYER
}
