package com.fensaro.androidyoutubeplayer.player.listeners;

/**
 * FullscreenHelper calls this only when the fullscreen state actually changes.
 */
public interface FullscreenListener {

    /**
     * Called when the player view enters fullscreen.
     */
    void onEnterFullscreen();

    /**
     * Called when the player exits fullscreen.
     */
    void onExitFullscreen();

}
