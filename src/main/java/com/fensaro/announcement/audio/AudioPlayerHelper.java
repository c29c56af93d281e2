package com.fensaro.announcement.audio;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.school365.csi.R;

import java.util.Locale;

/**
 * Plays one audio clip (an announcement's voice note) with a play and a pause button, a seek bar
 * and the time played and the length of the clip. The controls are the caller's own views, or the
 * ones attachView puts into a container. The helper that played last is the shared one
 * (getInstance), so a screen can stop whatever is playing.
 *
 * Each screen hands in what to do around playback: one listener runs when play is tapped (after
 * playback starts), one when pause is tapped (after it pauses), and one when the clip ends. Their
 * setters have several names, after the screens that call them.
 */
public class AudioPlayerHelper {

    private static AudioPlayerHelper current;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private ImageView playButton;
    private ImageView pauseButton;
    private SeekBar seekBar;
    private TextView runTimeView;
    private TextView totalTimeView;
    private View.OnClickListener playTapListener;
    private View.OnClickListener pauseTapListener;
    private MediaPlayer.OnCompletionListener completionListener;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                showPosition(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 500);
            }
        }
    };

    /** The helper that played last; a new idle one when none has played yet. */
    public static AudioPlayerHelper getInstance() {
        if (current == null) {
            current = new AudioPlayerHelper();
        }
        return current;
    }

    /** Prepares the clip at uri; the total time view then shows its length. */
    public void load(Context context, Uri uri) {
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
        } catch (Exception e) {
            // A clip that can't be read leaves the helper without one: play does nothing
            Log.e("AudioPlayerHelper", "load: " + uri, e);
            release();
            return;
        }
        mediaPlayer.setOnCompletionListener(player -> {
            handler.removeCallbacks(progress);
            showPlaying(false);
            showPosition(0);
            if (completionListener != null) {
                completionListener.onCompletion(player);
            }
        });
        showDuration();
    }

    public void setSource(Activity activity, Uri uri) {
        load(activity, uri);
    }

    /** Puts a play and a pause button, the times and a seek bar into container, and uses them. */
    public void attachView(LinearLayout container, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.audio_player_helper, container, false);
        container.addView(view);
        setPlayButton(view.findViewById(R.id.audioPlay));
        setPauseButton(view.findViewById(R.id.audioPause));
        setRunTimeView(view.findViewById(R.id.audioRunTime));
        setTotalTimeView(view.findViewById(R.id.audioTotalTime));
        setSeekBar(view.findViewById(R.id.audioSeekBar));
    }

    public void setPlayButton(ImageView playButton) {
        this.playButton = playButton;
        playButton.setOnClickListener(view -> {
            play();
            if (playTapListener != null) {
                playTapListener.onClick(view);
            }
        });
        showPlaying(isPlaying());
    }

    public void setPauseButton(ImageView pauseButton) {
        this.pauseButton = pauseButton;
        pauseButton.setOnClickListener(view -> {
            pause();
            if (pauseTapListener != null) {
                pauseTapListener.onClick(view);
            }
        });
        showPlaying(isPlaying());
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int position, boolean fromUser) {
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(position);
                    showPosition(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        showDuration();
    }

    public void setRunTimeView(TextView runTimeView) {
        this.runTimeView = runTimeView;
        showPosition(mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition());
    }

    public void setTotalTimeView(TextView totalTimeView) {
        this.totalTimeView = totalTimeView;
        showDuration();
    }

    // ---- runs when play is tapped

    public void setClickListener(View.OnClickListener listener) {
        playTapListener = listener;
    }

    public void setPauseClickListener(View.OnClickListener listener) {
        playTapListener = listener;
    }

    public void setOnPlayToggleListener(View.OnClickListener listener) {
        playTapListener = listener;
    }

    // ---- runs when pause is tapped

    public void setPlayListener(View.OnClickListener listener) {
        pauseTapListener = listener;
    }

    public void setPlayClickListener(View.OnClickListener listener) {
        pauseTapListener = listener;
    }

    public void setOnPlayClickListener(View.OnClickListener listener) {
        pauseTapListener = listener;
    }

    // ---- runs when the clip ends

    public void setCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        current = this;
        mediaPlayer.start();
        showPlaying(true);
        handler.post(progress);
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(progress);
        showPlaying(false);
    }

    /** Stops playback and goes back to the start of the clip. */
    public void stop() {
        pause();
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
        }
        showPosition(0);
    }

    /** Lets the clip go; a new one can then be loaded. */
    public void release() {
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        showPlaying(false);
    }

    public void reset() {
        release();
    }

    private boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void showPlaying(boolean playing) {
        if (playButton != null) {
            playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }

    private void showPosition(int millis) {
        if (seekBar != null) {
            seekBar.setProgress(millis);
        }
        if (runTimeView != null) {
            runTimeView.setText(time(millis));
        }
    }

    private void showDuration() {
        int duration = mediaPlayer == null ? 0 : Math.max(0, mediaPlayer.getDuration());
        if (seekBar != null) {
            seekBar.setMax(duration);
        }
        if (totalTimeView != null) {
            totalTimeView.setText(time(duration));
        }
    }

    private static String time(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
