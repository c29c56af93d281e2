/*
 * A FrameLayout holding a PlayerUIController and an in-memory Player. The Player records the
 * chosen video id, the start second and the play state, and passes each change on to its
 * listeners. initialize hands the Player to the callback and then sends onReady. The full-screen
 * calls and addPlayerListener go to a FullscreenHelper, which keeps its own listeners, separate
 * from the Player's.
 */
package com.fensaro.androidyoutubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.fensaro.androidyoutubeplayer.player.listeners.FullscreenListener;
import com.fensaro.androidyoutubeplayer.player.listeners.PlayerApiCallback;
import com.fensaro.androidyoutubeplayer.player.listeners.PlayerListener;
import com.fensaro.androidyoutubeplayer.player.playback.FullscreenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the embedded YouTube player (YouTube can't be reached here): initialize hands the
 * view's player to the callback and tells its listeners it is ready; the player keeps what it is
 * asked to play (the video id, loaded or only cued, and the play state, which it reports to its
 * listeners) and plays nothing. Full screen and the controls' bar are plain views.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final FullscreenHelper fullscreenHelper = new FullscreenHelper();
    private final PlayerUIController uiController;
    private final Player player = new Player();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        uiController = new PlayerUIController(context);
        addView(uiController);
    }

    public void initialize(final PlayerApiCallback callback, boolean handleNetworkEvents) {
        // post defers the work to the UI thread's queue, so the callback runs after the caller has
        // finished its current setup.
        post(() -> {
            callback.onPlayerApi(player);
            // The copy is taken after the callback returns, so listeners added inside the callback
            // get onReady too; a listener that adds another during onReady cannot disturb the
            // loop.
            for (PlayerListener listener : new ArrayList<>(player.listeners)) listener.onReady(null);
        });
    }

    public PlayerUIController getPlayerUIController() {
        return uiController;
    }

    public void addPlayerListener(FullscreenListener listener) {
        fullscreenHelper.addListener(listener);
    }

    public void enterFullScreen() {
        fullscreenHelper.enterFullscreen(this);
    }

    public void exitFullScreen() {
        fullscreenHelper.exitFullscreen(this);
    }

    public void toggleFullScreen() {
        fullscreenHelper.toggleFullscreen(this);
    }

    public boolean isFullScreen() {
        return fullscreenHelper.isFullscreen();
    }

    private static class Player implements PlayerApi {
        final List<PlayerListener> listeners = new ArrayList<>();
        String videoId;
        PlayerState state = PlayerState.UNSTARTED;
        /**
         * Whole seconds only: a start of 12.9 is stored as 12.
         */
        int second;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            select(videoId, startSeconds, PlayerState.PLAYING);
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            select(videoId, startSeconds, PlayerState.VIDEO_CUED);
        }

        private void select(String videoId, float startSeconds, PlayerState state) {
            this.videoId = videoId;
            this.second = (int) startSeconds;
            // Listeners hear the new id before the state change. For example, loadVideo("x", 3f)
            // gives onVideoId("x") and then onStateChange(PLAYING), while cueVideo gives
            // VIDEO_CUED instead.
            for (PlayerListener listener : listeners) listener.onVideoId(videoId);
            setState(state);
        }

        @Override
        public void play() {
            // Before any load or cue, play and pause change nothing and report nothing.
            if (videoId != null) setState(PlayerState.PLAYING);
        }

        @Override
        public void pause() {
            if (videoId != null) setState(PlayerState.PAUSED);
        }

        @Override
        public void seekTo(int seconds) {
            // Unlike play, seeking is reported even when no video has been chosen.
            second = seconds;
            for (PlayerListener listener : listeners) listener.onCurrentSecond(seconds);
        }

        @Override
        public boolean addListener(PlayerListener listener) {
            // ArrayList.add always returns true, and duplicates are kept, so a listener added
            // twice gets every event twice.
            return listeners.add(listener);
        }

        private void setState(PlayerState state) {
            // The state is reported even when it has not changed: calling play() twice sends
            // PLAYING twice.
            this.state = state;
            for (PlayerListener listener : listeners) listener.onStateChange(state);
        }
    }
}
