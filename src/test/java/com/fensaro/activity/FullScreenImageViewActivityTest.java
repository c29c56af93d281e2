/*
 * Writes a small PNG to the cache dir, opens the full-screen viewer on its path and steps the
 * clock until the progress bar is gone and the image view holds a drawable.
 */
package com.fensaro.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** An image opens full screen; the progress bar goes once it is shown. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenImageViewActivityTest {

    @Test
    public void imageIsShownFullScreen() throws IOException {
        SignIn.as(SignIn.User.STUDENT);
        // A real file is written so the image loader has actual bytes to decode; an 8 by 8 bitmap
        // keeps it small.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The viewer takes the image's location from the filePath extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageViewActivity.class).putExtra("filePath", image.getPath());
        FullScreenImageViewActivity screen = Robolectric.buildActivity(FullScreenImageViewActivity.class, intent).setup().get();
        // Picasso's dispatcher hands finished images on in batches, 200 ms later by the clock
        Ui.waitFor(() -> {
            // Each pass moves the main looper clock 250 ms, past the 200 ms batching delay, so a
            // loaded image is delivered within one step.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            return screen.progressBar.getVisibility() == View.GONE;
        });
        // A non-null drawable shows the image was really set, not just that the spinner was
        // hidden.
        assertNotNull(screen.imageView.getDrawable());
    }
}
