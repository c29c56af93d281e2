/*
 * Opens the YouTube player activity with or without a videoId extra. Entering full screen turns it
 * landscape, and back leaves full screen, returns to portrait and keeps the screen open. A missing
 * video shows an error toast and finishes.
 */
package com.fensaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.fensaro.androidyoutubeplayer.player.YouTubePlayerView;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A material's YouTube link opens the player (the intent MaterialFileListOpenViewActivity builds). */
@RunWith(RobolectricTestRunner.class)
public class YoutubeViewPlayerActivityTest {

    private static YoutubeViewPlayerActivity open(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeViewPlayerActivity.class);
        // A null id leaves the extra out entirely, which is the case the second test checks.
        if (videoId != null) intent.putExtra("videoId", videoId);
        return Robolectric.buildActivity(YoutubeViewPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void fullScreenTurnsToLandscapeAndBackLeavesIt() {
        SignIn.as(SignIn.User.STUDENT);
        YoutubeViewPlayerActivity player = open("Vlcn0Expmt1");
        Ui.waitFor(() -> true);
        YouTubePlayerView view = player.findViewById(R.id.youtube_player_view);
        // Entering full screen on the player view is what makes the activity request landscape.
        view.enterFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // While in full screen, back only leaves full screen; the activity is not closed, as the
        // last assertion shows.
        player.onBackPressed();
        assertFalse(view.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
    }

    @Test
    public void withoutAVideoTheScreenCloses() {
        SignIn.as(SignIn.User.STUDENT);
        YoutubeViewPlayerActivity player = open(null);
        // With no videoId extra, the screen shows the generic error toast and finishes instead of
        // opening a player.
        assertEquals(player.getString(R.string.msg_something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }
}
