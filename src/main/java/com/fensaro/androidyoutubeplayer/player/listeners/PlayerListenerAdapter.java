/*
 * Implements every PlayerListener method with an empty body, so a subclass such as
 * ResumePlaybackListener overrides only the events it reacts to, and any event it leaves alone
 * does nothing.
 */
package com.fensaro.androidyoutubeplayer.player.listeners;

import com.fensaro.androidyoutubeplayer.player.PlaybackQualityListener;
import com.fensaro.androidyoutubeplayer.player.PlaybackRateListener;
import com.fensaro.androidyoutubeplayer.player.PlayerErrorListener;
import com.fensaro.androidyoutubeplayer.player.PlayerState;

/**
 * A method added to PlayerListener needs an empty override here too, or every concrete subclass
 * has to implement it.
 */
public abstract class PlayerListenerAdapter implements PlayerListener {

    @Override
    public void onReady(PlaybackQualityListener qualities) {

    }

    @Override
    public void onSourceChange(PlaybackRateListener availableRates) {

    }

    @Override
    public void onPlayerTypeChange(PlayerErrorListener type) {

    }

    @Override
    public void onStateChange(PlayerState state) {

    }

    @Override
    public void onVideoId(String videoId) {

    }

    @Override
    public void onLoadedFraction(float loadedFraction) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onVideoLoaded() {

    }

    @Override
    public void onVideoDuration(float duration) {

    }

    @Override
    public void onCurrentSecond(float second) {

    }

}
