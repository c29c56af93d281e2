/*
 * Plays a video whose id comes in the videoId extra inside an embedded player view; if the extra
 * is missing, it shows an error toast and closes at once. setupPlayer ties the player view to the
 * activity lifecycle and adds a picture-in-picture button to the player controls. Once the player
 * is ready, it registers a fullscreen callback and a playback listener. Back leaves fullscreen
 * first, and entering or leaving picture-in-picture switches fullscreen and hides or shows the
 * player UI.
 */
package com.fensaro.activity;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.fensaro.androidyoutubeplayer.player.PlayerApi;
import com.fensaro.androidyoutubeplayer.player.YouTubePlayerView;
import com.school365.csi.R;

import app.fullscreen.FullscreenHelper;

public class YoutubeViewPlayerActivity extends BaseActivity {
    private YouTubePlayerView playerView;
    private ImageView backButton;
    FullscreenHelper playerHelper = new FullscreenHelper(this);
    String videoId = "";

    private void setupPlayer() {
        getLifecycle().addObserver(playerView);
        addPipButton(playerView);
        // The callback receives the player object, so both listeners that need it are added inside
        // it.
        playerView.initialize(youTubePlayer -> {
            youTubePlayer.addListener(new YoutubeFullscreenCallback(YoutubeViewPlayerActivity.this, youTubePlayer));
            addPlaybackListener(youTubePlayer);
        }, true);
        backButton.setOnClickListener(new CloseClickListener(YoutubeViewPlayerActivity.this));
    }


    final void hideUiController() {
        playerView.getPlayerUIController().showControls(false);
    }

    @Override
    public void onBackPressed() {
        // While in fullscreen, back only leaves fullscreen and keeps the screen open.
        if (playerView.isFullScreen())
            playerView.exitFullScreen();
        else
            super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dismisses the player's menu whenever the configuration changes, such as on rotation.
        playerView.getPlayerUIController().getMenu().dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        // playerView and backButton are found only in this branch; the else branch finishes
        // without touching them.
        if (getIntent().getStringExtra("videoId") != null) {
            videoId = getIntent().getStringExtra("videoId");
            playerView = findViewById(R.id.youtube_player_view);
            backButton = findViewById(R.id.imgBack);
            setupPlayer();
        } else {
            Toast.makeText(context, R.string.msg_something_went_wrong, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Entering picture-in-picture switches the player to fullscreen with its UI hidden;
        // leaving it reverses both.
        if (isInPictureInPictureMode) {
            playerView.enterFullScreen();
            playerView.getPlayerUIController().showUi(false);
        } else {
            playerView.exitFullScreen();
            playerView.getPlayerUIController().showUi(true);
        }
    }

    /**
     * Sets a pause icon as the player's custom action, and a click on it pauses the given player.
     * The null check covers a player that was not supplied.
     */
    void setPauseAction(final PlayerApi youTubePlayer) {
        Drawable playPauseDrawable = ContextCompat.getDrawable(this, R.drawable.ic_pause_36dp);
        playerView.getPlayerUIController().setCustomAction(playPauseDrawable, v -> {
            if (youTubePlayer != null)
                youTubePlayer.pause();
        });
    }

    private void addPlaybackListener(final PlayerApi youTubePlayer) {
        playerView.addPlayerListener(new YoutubePlayerCallback(this, youTubePlayer));
    }

    // Starts playback while the screen is in front, otherwise only cues the video.
    void playOrCue(final PlayerApi youTubePlayer, String videoId) {
        // In both cases the video starts from second 0.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)
            youTubePlayer.loadVideo(videoId, 0);
        else
            youTubePlayer.cueVideo(videoId, 0);
    }

    private void addPipButton(YouTubePlayerView youTubePlayerView) {
        final ImageView fullScreenButton = new ImageView(this);
        fullScreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_picture_in_picture_24dp));

        // Picture-in-picture needs Android N (API 24), so on older versions the button is
        // invisible but still takes its space in the controls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fullScreenButton.setVisibility(View.VISIBLE);
        } else {
            fullScreenButton.setVisibility(View.INVISIBLE);
        }
        fullScreenButton.setOnClickListener(v -> {
            // Even on N or later, the device must report the picture-in-picture feature; otherwise
            // the click does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    enterPictureInPictureMode();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(YoutubeViewPlayerActivity.this);
                builder.setTitle("Can't enter picture in picture mode");
                builder.setMessage("In order to enter picture in picture mode you need a SDK version >= N.");
                builder.show();
            }
        });

        youTubePlayerView.getPlayerUIController().addView(fullScreenButton);
    }
}
