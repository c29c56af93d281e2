/*
 * Draws and drives the control overlay of a YouTubePlayerView. Player callbacks (state, current
 * second, duration, loaded fraction, video id) update the play/pause icon, seek bar and time
 * labels, while taps on the panel and buttons go back to the PlayerApi or to optional listeners.
 * Visibility is animated through animateControls, which a main-looper handler also calls three
 * seconds after playback starts to fade the controls out; HideControlsTask, ControlsFadeListener
 * and ClearTitleTask reach into its package-private views. isSeeking and pendingSeek keep position
 * updates from moving the bar while the user drags or until the player reaches the chosen second.
 */
package app.player.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.player.ui.controller.PlayerUiController;
import app.player.ui.controller.impl.DefaultPlayerUiController;
import app.player.utils.TimeFormatter;
import com.fensaro.androidyoutubeplayer.player.PlaybackQualityListener;
import com.fensaro.androidyoutubeplayer.player.PlaybackRateListener;
import com.fensaro.androidyoutubeplayer.player.PlayerApi;
import com.fensaro.androidyoutubeplayer.player.PlayerErrorListener;
import com.fensaro.androidyoutubeplayer.player.PlayerState;
import com.fensaro.androidyoutubeplayer.player.YouTubePlayerView;
import com.fensaro.androidyoutubeplayer.player.listeners.FullscreenListener;
import com.fensaro.androidyoutubeplayer.player.listeners.PlayerListener;
import com.school365.csi.R;

/**
 * This class implements the default player UI controls for YouTubePlayerView:
 * a play/pause button, a SeekBar, a fullscreen button and a menu button.
 */
public class DefaultPlayerUi implements PlayerUi, PlayerListener, FullscreenListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private ImageView youtubeButton,
            playPauseButton,
            fullscreenButton,
            leftActionButton,
            rightActionButton,
            menuButton;
    private View panel;
    private ProgressBar progressBar;
    /**
     * Package-private so ClearTitleTask can blank it.
     */
    TextView durationView;
    private TextView titleView;
    private TextView liveIndicator;
    private TextView currentTimeView;
    /**
     * Its scale is whole seconds: max comes from the video duration and progress from the current
     * second.
     */
    SeekBar seekBar;
    private LinearLayout extraViewsContainer;
    /**
     * Package-private so ControlsFadeListener can switch its visibility when a fade starts or
     * ends.
     */
    View controlsRoot;
    /**
     * controlsVisible follows the last requested fade target; playerReady and canShowControls both
     * have to be true for animateControls to do anything.
     */
    private boolean isPlaying = false,
            controlsVisible = true,
            playerReady = false,
            canShowControls = true,
            showPlayButton = true,
            showBufferProgress = true;
    /**
     * Main-looper handler, so the delayed fade-out runs on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks can cancel a fade-out posted earlier.
     */
    private final Runnable hideControlsTask = new HideControlsTask(this);
    /**
     * Optional overrides; while null the fullscreen button toggles the player and the menu button
     * opens the controller's menu.
     */
    private View.OnClickListener fullscreenListener, menuListener;
    private final YouTubePlayerView player;
    private final PlayerApi youTubePlayer;
    /**
     * True while the user drags the seek bar; onCurrentSecond ignores positions meanwhile.
     */
    private boolean isSeeking = false;
    /**
     * Target second of a seek made during playback, or -1 for none; since onCurrentSecond tests
     * for values above 0, a seek to 0 never holds the bar.
     */
    private int pendingSeek = -1;
    /**
     * Remembers the custom action's visibility so onStateChange can restore it once the player is
     * ready.
     */
    private boolean showCustomAction = false;
    private PlayerUiController uiController;

    /**
     * Call this constructor to create a new DefaultPlayerUi for a YouTubePlayerView.
     *
     * @param parent        the parent YouTubePlayerView for this UI
     * @param youTubePlayer the PlayerApi instance that will receive callbacks from this UI
     */
    public DefaultPlayerUi(YouTubePlayerView parent, PlayerApi youTubePlayer) {
        this.player = parent;
        this.youTubePlayer = youTubePlayer;
        // With the player as parent the layout is attached to it and the parent itself is
        // returned, so bindViews searches the whole player view.
        View root = View.inflate(parent.getContext(), R.layout.default_player_ui, parent);
        bindViews(root);
        // Created per UI and handed out by getUiController; the menu button falls back to it.
        uiController = new DefaultPlayerUiController(parent.getContext());
    }

    /**
     * Fades the controls to alpha value, 1 to show and 0 to hide; calls before the player is ready
     * or while controls are disabled are ignored.
     */
    void animateControls(float value) {
        if (!playerReady || !canShowControls) return;

        // Any non-zero target counts as visible, so the next toggleControls hides them.
        controlsVisible = value != 0f;

        // schedule controls to fade out if video is playing
        if (value == 1f && isPlaying) {
            scheduleHideControls();
        } else {
            // Hiding, or showing while paused, cancels any pending auto-hide so it cannot fire
            // later.
            uiHandler.removeCallbacks(hideControlsTask);
        }

        // 300 ms fade; the listener makes the root VISIBLE at the start of a fade-in and GONE at
        // the end of a fade-out.
        controlsRoot.animate().alpha(value).setDuration(300).setListener(new ControlsFadeListener(this, value)).start();
    }

    private void onFullscreenButton() {
        // Without an override, the player view toggles fullscreen itself.
        if (fullscreenListener == null) {
            player.toggleFullScreen();
        } else {
            fullscreenListener.onClick(fullscreenButton);
        }
    }

    private void onMenuButton() {
        if (menuListener == null) {
            uiController.showMenu(menuButton);
        } else {
            menuListener.onClick(menuButton);
        }
    }

    /**
     * Only asks the player; isPlaying and the icon change later, when onStateChange reports the
     * new state.
     */
    private void togglePlayback() {
        if (isPlaying) {
            youTubePlayer.pause();
        } else {
            youTubePlayer.play();
        }
    }

    /**
     * Max 0 plus a cleared duration label leaves an empty bar until onVideoDuration supplies a new
     * length.
     */
    private void resetProgress() {
        seekBar.setProgress(0);
        seekBar.setMax(0);
        durationView.post(new ClearTitleTask(this));
    }

    private void scheduleHideControls() {
        // After 3000 ms HideControlsTask fades the controls to 0.
        uiHandler.postDelayed(hideControlsTask, 3000);
    }

    /**
     * toggle the visibility of the controls.
     */
    private void toggleControls() {
        if (controlsVisible) {
            animateControls(0.0f);
        } else {
            animateControls(1.0f);
        }
    }


    @Override
    public void onClick(View v) {
        // Identity checks against the bound views; a tap on the panel itself toggles the overlay.
        if (v == panel) {
            toggleControls();

        } else if (v == playPauseButton) {
            togglePlayback();

        } else if (v == fullscreenButton) {
            onFullscreenButton();

        } else if (v == menuButton) {
            onMenuButton();

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates the elapsed-time label for user drags and for programmatic progress changes
        // alike.
        currentTimeView.setText(TimeFormatter.formatTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isPlaying) {
            // remember the target so earlier playback positions are ignored until the seek completes
            pendingSeek = seekBar.getProgress();
        }
        // Progress is in seconds because the bar's max is the duration in seconds.
        youTubePlayer.seekTo(seekBar.getProgress());
        // Cleared after seekTo so onCurrentSecond resumes, held back by pendingSeek if playback is
        // running.
        isSeeking = false;
    }

    private void bindViews(View rootView) {
        panel = rootView.findViewById(R.id.panel);
        controlsRoot = rootView.findViewById(R.id.controls_root);
        extraViewsContainer = rootView.findViewById(R.id.extra_views_container);
        titleView = rootView.findViewById(R.id.video_title);
        currentTimeView = rootView.findViewById(R.id.video_current_time);
        durationView = rootView.findViewById(R.id.video_duration);
        liveIndicator = rootView.findViewById(R.id.live_video_indicator);
        progressBar = rootView.findViewById(R.id.progress);
        menuButton = rootView.findViewById(R.id.menu_button);
        playPauseButton = rootView.findViewById(R.id.play_pause_button);
        youtubeButton = rootView.findViewById(R.id.youtube_button);
        fullscreenButton = rootView.findViewById(R.id.fullscreen_button);
        leftActionButton = rootView.findViewById(R.id.custom_action_left_button);
        rightActionButton = rootView.findViewById(R.id.custom_action_right_button);
        seekBar = rootView.findViewById(R.id.seek_bar);
        // The seek bar and all click listeners report back to this object.
        seekBar.setOnSeekBarChangeListener(this);

        panel.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
    }

    private void updatePlayPauseIcon(boolean isPlaying) {
        int imageRes = isPlaying ? R.drawable.ic_pause_36dp : R.drawable.ic_play_36dp;
        playPauseButton.setImageResource(imageRes);
    }

    @Override
    public void setControlsVisible(boolean visible) {
        // INVISIBLE keeps the layout space; canShowControls false also makes animateControls a
        // no-op, so panel taps no longer bring the controls back.
        controlsRoot.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.canShowControls = visible;
    }

    @Override
    public void onCurrentSecond(float second) {
        // During a drag the user's thumb position wins over playback reports.
        if (isSeeking) {
            return;
        }

        // Compares formatted strings rather than numbers, so a fractional report such as 90.4
        // matches a target of 90 when formatTime shows both the same; earlier reports are dropped.
        if (pendingSeek > 0) {
            String pendingTime = TimeFormatter.formatTime(pendingSeek);
            String seekTime = TimeFormatter.formatTime(second);
            if (seekTime.equals(pendingTime)) {
                // SeekTo completed, back to normal
                pendingSeek = -1;
            } else {
                // Still waiting for seekTo to complete
                return;
            }
        }
        // Truncates to whole seconds to match the bar's scale.
        seekBar.setProgress((int) second);
    }

    @Override
    public void setCustomAction(Drawable buttonImage, View.OnClickListener onClick) {
        leftActionButton.setImageDrawable(buttonImage);
        leftActionButton.setOnClickListener(onClick);
        // A null listener hides the button.
        setCustomActionVisible(onClick != null);
    }

    @Override
    public void addExtraView(View view) {
        // Index 0 puts each new view before those already added.
        extraViewsContainer.addView(view, 0);
    }

    @Override
    public PlayerUiController getUiController() {
        return uiController;
    }

    @Override
    public void onStateChange(PlayerState state) {
        // Any state change drops a pending seek, so the bar is never held past the next state
        // report.
        pendingSeek = -1;
        // Updates isPlaying first, since the code below reads it through animateControls.
        updateStateFlags(state);

        // Playing, paused and cued mean the player accepts commands: the spinner goes away and the
        // controls become usable.
        if (state == PlayerState.PLAYING || state == PlayerState.PAUSED || state == PlayerState.VIDEO_CUED) {
            panel.setBackgroundColor(ContextCompat.getColor(player.getContext(), android.R.color.transparent));
            progressBar.setVisibility(View.GONE);
            if (showPlayButton) playPauseButton.setVisibility(View.VISIBLE);
            if (showCustomAction) leftActionButton.setVisibility(View.VISIBLE);
            // Set before any later fade call so animateControls stops ignoring requests.
            playerReady = true;

            boolean isPlaying = state == PlayerState.PLAYING;
            updatePlayPauseIcon(isPlaying);

            // Starting playback schedules the auto-hide; paused and cued cancel it.
            if (isPlaying) {
                scheduleHideControls();
            } else {
                uiHandler.removeCallbacks(hideControlsTask);
            }
        } else {
            updatePlayPauseIcon(false);
            // Shows the controls with a play icon; BUFFERING and UNSTARTED clear playerReady only
            // after this call, so the fade-in still runs if the player was ready before.
            animateControls(1f);

            // While buffering the play and action buttons are hidden; INVISIBLE keeps the play
            // button's space.
            if (state == PlayerState.BUFFERING) {
                panel.setBackgroundColor(ContextCompat.getColor(player.getContext(), android.R.color.transparent));
                if (showPlayButton) playPauseButton.setVisibility(View.INVISIBLE);
                leftActionButton.setVisibility(View.GONE);
                rightActionButton.setVisibility(View.GONE);
                playerReady = false;
            }

            // UNSTARTED also had its progress reset in updateStateFlags.
            if (state == PlayerState.UNSTARTED) {
                playerReady = false;
                progressBar.setVisibility(View.GONE);
                if (showPlayButton) playPauseButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onEnterFullscreen() {
        fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit_24dp);
    }

    @Override
    public void setCustomActionVisible(boolean visible) {
        showCustomAction = visible;
        leftActionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onExitFullscreen() {
        fullscreenButton.setImageResource(R.drawable.ic_fullscreen_24dp);
    }

    private void updateStateFlags(PlayerState state) {
        switch (state) {
            case PLAYING:
                isPlaying = true;
                break;
            case ENDED:
            case PAUSED:
                isPlaying = false;
                break;
            case UNSTARTED:
                resetProgress();
                break;
            default:
                break;
        }
        updatePlayPauseIcon(!isPlaying);
    }

    @Override
    public void onLoadedFraction(float loadedFraction) {
        if (showBufferProgress) {
            // Secondary progress is the loaded fraction scaled to the bar; e.g. 0.25 of a 240 s
            // video gives 60.
            seekBar.setSecondaryProgress((int) (loadedFraction * seekBar.getMax()));
        } else seekBar.setSecondaryProgress(0);
    }

    @Override
    public void onVideoDuration(float duration) {
        durationView.setText(TimeFormatter.formatTime(duration));
        // Whole seconds: a 125.7 s video gives max 125.
        seekBar.setMax((int) duration);
    }

    // unused
    @Override
    public void onVideoLoaded() {
    }

    @Override
    public void onReady(PlaybackQualityListener playerView) {
    }

    @Override
    public void onSourceChange(PlaybackRateListener playerView) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onVideoId(String videoId) {
        // The YouTube button's listener is rebuilt for each new video id.
        youtubeButton.setOnClickListener(new YoutubeButtonListener(this, videoId));
    }

    @Override
    public void onPlayerTypeChange(PlayerErrorListener playerView) {
    }
}
