/*
 * Opens the screenshot viewer on a written PNG plus a text extra, checks the text is shown in the
 * editable field, then taps share and checks that a chooser wraps a send intent carrying both the
 * text and the file's uri.
 */
package com.fensaro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A screenshot is shown with its text and shared through the system chooser. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShotImageViewActivityTest {

    @Test
    public void screenshotIsSharedWithItsText() throws IOException {
        SignIn.as(SignIn.User.FACULTY);
        // A 4 by 4 PNG is enough for a real file whose uri can be compared at the end.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenShotImageViewActivity.class)
                .putExtra("filePath", shot.getPath()).putExtra("data", "Result of Class 1 A");
        ScreenShotImageViewActivity screen = Robolectric.buildActivity(ScreenShotImageViewActivity.class, intent).setup().get();
        assertEquals("Result of Class 1 A", screen.etScreenShotContent.getText().toString());

        screen.btnShareNow.performClick();
        Ui.waitFor(() -> true);
        // Robolectric records the started chooser rather than showing it, so its extras can be
        // inspected.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; the assertions below read that
        // inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Result of Class 1 A", share.getStringExtra(Intent.EXTRA_TEXT));
        // The stream is a file uri of the same screenshot, so the shared image is the one shown.
        assertEquals(Uri.fromFile(shot), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
