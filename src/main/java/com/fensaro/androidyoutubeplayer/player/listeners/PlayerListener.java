/*
 * Callback interface for player events: readiness, source and player-type changes, video id,
 * state, load progress, duration, current playback second and errors. An implementer must supply
 * every method; PlayerListenerAdapter gives empty ones so a subclass overrides only what it needs.
 */
package com.fensaro.androidyoutubeplayer.player.listeners;

import com.fensaro.androidyoutubeplayer.player.PlaybackQualityListener;
import com.fensaro.androidyoutubeplayer.player.PlaybackRateListener;
import com.fensaro.androidyoutubeplayer.player.PlayerErrorListener;
import com.fensaro.androidyoutubeplayer.player.PlayerState;

public interface PlayerListener {

    void onReady(PlaybackQualityListener qualities);

    void onSourceChange(PlaybackRateListener availableRates);

    void onPlayerTypeChange(PlayerErrorListener type);

    void onVideoId(String videoId);

    void onStateChange(PlayerState state);


    void onVideoLoaded();

    void onVideoDuration(float duration);

    void onLoadedFraction(float loadedFraction);

    void onCurrentSecond(float second);

    void onError();
}
