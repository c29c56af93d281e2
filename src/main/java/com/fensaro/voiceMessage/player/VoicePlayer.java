package com.fensaro.voiceMessage.player;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fensaro.voiceMessage.player.listener.PlaybackListener;

/**
 * Plays one voice clip at a time with the platform's MediaPlayer. load, prepare and play(path,
 * position) get a clip ready, so its length is known; play() and start() start it. The listener
 * hears when it starts, its progress while it plays and when it has ended.
 */
public class VoicePlayer {

    private static final String TAG = "VoicePlayer";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private PlaybackListener listener;
    private String path;
    private int position;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (listener != null)
                    listener.onPlaybackProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                handler.postDelayed(this, 100);
            }
        }
    };

    /** The screen that shows the clip; progress and the end are reported on the main thread. */
    public VoicePlayer(Activity activity) {
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setPlaybackListener(PlaybackListener listener) {
        setListener(listener);
    }

    /** Gets the clip at path ready; position comes back with onPlaybackStarted. */
    public void load(String path, int position) {
        stop();
        this.path = path;
        this.position = position;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (Exception e) {
            // A clip that can't be read leaves the player without one: play does nothing
            Log.e(TAG, "load: " + path, e);
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer.setOnCompletionListener(player -> {
            stop();
            if (listener != null)
                listener.resetPlayback();
        });
    }

    public void prepare(String path, int position) {
        load(path, position);
    }

    public void play(String path, int position) {
        load(path, position);
    }

    public void play() {
        if (mediaPlayer == null)
            return;
        mediaPlayer.start();
        if (listener != null)
            listener.onPlaybackStarted(path, position);
        handler.post(progress);
    }

    public void start() {
        play();
    }

    /** The loaded clip's length in milliseconds, 0 without one. */
    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    /** Stops and lets go of the clip; load it again to play it. */
    public void stop() {
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
