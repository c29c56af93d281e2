/*
 * Resolves the fixed number ForegroundService uses in its sound URI against the app's resources.
 * It checks that the number names the raw resource called notification, so the number and the
 * resource stay in step.
 */
package com.fensaro.socket.fileUtils;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ForegroundService names its notification sound by number (android.resource://<package>/2131689474). */
@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceSoundTest {

    @Test
    public void theNumberedSoundIsTheNotificationSound() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("raw", resources.getResourceTypeName(2131689474));
        assertEquals("notification", resources.getResourceEntryName(2131689474));
    }
}
