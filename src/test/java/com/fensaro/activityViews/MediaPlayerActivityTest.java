/*
 * Signs in as faculty and starts the player with a file path and a file name in the Intent extras.
 * It then checks that the title comes from the name, and that the video view was handed the path
 * and started.
 */
package com.fensaro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** A downloaded video plays in the app's own player, titled with its name (as UserProfileDetailsActivity opens it). */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {

    @Test
    public void downloadedVideoPlays() {
        SignIn.as(SignIn.User.FACULTY);
        // The file is never written: the shadow video view only records the path and state it is
        // given, so no real clip is needed.
        String path = RuntimeEnvironment.getApplication().getFilesDir() + "/Download/sports-day.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivity.class)
                .putExtra("filePath", path).putExtra("fileName", "sports-day.mp4");
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        assertEquals("sports-day.mp4", player.getSupportActionBar().getTitle().toString());
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(path, video.getVideoPath());
        // START is the state the shadow records once start() is called, so this shows playback
        // began during setup.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
